package com.selroria.subject.details;

import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;

class DoubleClickListener implements IDoubleClickListener {

  final DetailsTableViewer panel;

  /**
   * Constructs a new double click listener
   * @param panel the owning viewer
   */
  DoubleClickListener(DetailsTableViewer panel) {
    this.panel = panel;
  }

  /**
   * 
   * @param event
   * @see
   * org.eclipse.jface.viewers
   * .IDoubleClickListener
   * #doubleClick
   * (org.eclipse.jface.viewers
   * .DoubleClickEvent)
   */
  public void doubleClick(DoubleClickEvent event) {
    // Replaces the list with the selected contact's details. With an empty selection,
    // showContactDetails returns without change.
    panel.owner.showContactDetails();

  }

}
