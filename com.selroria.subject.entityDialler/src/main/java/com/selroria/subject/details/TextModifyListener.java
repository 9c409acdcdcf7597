package com.selroria.subject.details;

import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;

class TextModifyListener implements ModifyListener {

  final DetailsTableViewer panel;

  /**
   * Constructs a new modify listener
   * @param panel the owning viewer
   */
  TextModifyListener(DetailsTableViewer panel) {
    this.panel = panel;
  }

  /**
   * 
   * @param arg0
   * @see
   * org.eclipse.swt.events
   * .ModifyListener#modifyText
   * (org.eclipse.swt.events
   * .ModifyEvent)
   */
  public void modifyText(ModifyEvent arg0) {
    // Every change to the watched text moves the selection back to the first row.
    panel.selectFirstRow();
  }
}
