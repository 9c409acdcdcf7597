package com.selroria.subject.details;

import com.selroria.ui.contact.ContactDetailsDialog;
import com.selroria.ui.views.AbstractContactView;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;

class PersonaOpenListener extends SelectionAdapter {
  
  PersonaOpenListener(PersonasSection anchor) {
    owner = anchor;
  }

  final PersonasSection owner;
  
  @Override
  public void widgetSelected(SelectionEvent e) {
    // The cast requires the owning section to be an AbstractContactView; any other owner throws
    // ClassCastException on selection.
    new ContactDetailsDialog().open(((AbstractContactView)owner).contact);
  }
  
}
