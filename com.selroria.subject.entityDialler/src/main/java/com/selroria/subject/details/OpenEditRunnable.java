/*
 * Opens the contact edit dialog for the panel's contact on the display of the panel's top
 * composite.
 */
package com.selroria.subject.details;

import com.selroria.ui.contact.ContactEditDialog;

class OpenEditRunnable implements Runnable {

  final EditLinkAdapter adapter;

  OpenEditRunnable(EditLinkAdapter adapter) {
    this.adapter = adapter;
  }

  public void run() {
    new ContactEditDialog(
        adapter.owner.top.getDisplay(), adapter.owner.contact)
        .open();
  }

}
