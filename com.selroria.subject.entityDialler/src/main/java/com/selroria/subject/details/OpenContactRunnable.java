/*
 * Opens a contact dialog for the panel's contact on the display of the panel's top composite.
 */
package com.selroria.subject.details;

import com.selroria.ui.contact.ContactDialog;

class OpenContactRunnable implements Runnable {

  final ManageLinkAdapter adapter;

  OpenContactRunnable(ManageLinkAdapter adapter) {
    this.adapter = adapter;
  }

  public void run() {
    new ContactDialog(
        adapter.owner.top.getDisplay(), adapter.owner.contact)
        .open();
  }

}
