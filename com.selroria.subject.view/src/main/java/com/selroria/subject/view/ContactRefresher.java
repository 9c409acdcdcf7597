/*
 * Runnable that, run on the display thread, scans one update's items and refreshes the view when a
 * contact receiver of an item refers to the view's current contact. Items with a null or empty
 * receiver collection are skipped, and the match is by object identity, so an equal but distinct
 * contact object does not refresh.
 */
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
      Collection receivers = item.getReceivers();
      if ((receivers == null) || (receivers.isEmpty()))
        continue;
      for (Iterator j = receivers.iterator(); j
          .hasNext();) {
        Receiver receiver = (Receiver) j.next();
        if (!(receiver instanceof ContactReceiver))
          continue;
        ContactReceiver contactReceiver = (ContactReceiver) receiver;

        // Break ends the scan of this item's receivers after the first match, so each matching
        // item refreshes once.
        if (contactReceiver.getContact() == this.view.contact) {
          this.view.refresh();
          break;
        }
      }
    }
  }
}
