/*
 * Background job that harvests the view's contact, reading the field when it runs rather than when
 * queued.
 */
package com.selroria.subject.view;

import com.selroria.core.contact.harvest.impl.HarvestService;

class HarvestTask implements Runnable {
  final ContactView view;
  
  HarvestTask(ContactView view) {
    this.view = view;
  }

  public void run() {
    HarvestService.getInstance().harvest(this.view.contact, true);
  }
}
