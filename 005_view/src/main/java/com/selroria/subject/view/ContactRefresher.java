package com.selroria.subject.view;

import com.selroria.core.event.ContactReceiver;
import com.selroria.core.event.Receiver;
import com.selroria.core.event.Update;
import com.selroria.core.event.UpdateItem;

import java.util.Collection;
import java.util.Iterator;

class ContactRefresher implements Runnable {
  final ContactView view;
  private final Update update;

  ContactRefresher(ContactView view, Update update) {
    this.view = view;
    this.update = update;
  }

  public void run() {
    // Refresh once for every item that has a receiver bound to the shown contact.
    for (Iterator i = this.update.getItems().iterator(); i.hasNext();) {
      UpdateItem item = (UpdateItem) i.next();
      Collection recverCol = item.getReceivers();
      // Items with no receivers, null or empty, cannot match the shown contact.
      if ((recverCol == null) || (recverCol.isEmpty()))
        continue;
      for (Iterator j = recverCol.iterator(); j
          .hasNext();) {
        Receiver recver = (Receiver) j.next();
        if (!(recver instanceof ContactReceiver))
          continue;
        ContactReceiver cpm = (ContactReceiver) recver;

        // Identity comparison: only the very same Contact instance triggers a refresh. The break
        // leaves only the receiver loop, so refresh can run once for each matching item.
        if (cpm.getContact() == this.view.contact) {
          this.view.refresh();
          break;
        }
      }
    }
  }
}
