package com.selroria.subject.details;

import com.selroria.ui.contact.ContactDetailsDialog;
import com.selroria.ui.viewer.ContactViewer;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;

class PersonaOpenListener extends SelectionAdapter {
  
  PersonaOpenListener(SubjectPanel anchor) {
    owner = anchor;
  }

  final SubjectPanel owner;
  
  @Override
  public void widgetSelected(SelectionEvent e) {
    // The owning panel is a ContactViewer; the dialog shows the contact it holds.
    new ContactDetailsDialog().open(((ContactViewer)owner).contact);
  }
  
}
