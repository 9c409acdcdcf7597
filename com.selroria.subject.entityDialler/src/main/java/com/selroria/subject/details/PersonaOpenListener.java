package com.selroria.subject.details;

import com.selroria.ui.contact.ContactDetailsDialog;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;

class PersonaOpenListener extends SelectionAdapter {
  
  PersonaOpenListener(SubjectPanel anchor) {
    owner = anchor;
  }

  final SubjectPanel owner;
  
  @Override
  public void widgetSelected(SelectionEvent e) {
    // The dialog shows the contact that the owning panel holds.
    new ContactDetailsDialog().open(owner.contact);
  }
  
}
