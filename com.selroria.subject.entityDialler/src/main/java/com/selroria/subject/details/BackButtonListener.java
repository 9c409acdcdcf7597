/*
 * Takes the dialler back from a contact's details to the contact list: either kind of selection
 * rebuilds the view's shell content and lays it out again.
 */
package com.selroria.subject.details;

import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;

class BackButtonListener implements SelectionListener {

  final DiallerView view;

  BackButtonListener(DiallerView view) {
    this.view = view;
  }

  public void widgetDefaultSelected(SelectionEvent e) {
    widgetSelected(e);
  }

  public void widgetSelected(SelectionEvent e) {
    view.buildLayout(view.shell);
    view.shell.layout(true, true);
  }

}
