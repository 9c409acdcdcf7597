package com.selroria.subject.details;

import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.SelectionChangedEvent;

/**
 * Ends in-place editing in the owning view's table whenever its selection changes. Nothing happens
 * if no edit is active.
 */
class ContactSelectionListener implements ISelectionChangedListener {

  final DetailsTableViewer panel;

  /**
   * Constructs a new selection listener
   * @param panel the owning viewer
   */
  ContactSelectionListener(DetailsTableViewer panel) {
    this.panel = panel;
  }

  /**
   * 
   * @param event
   * @see
   * org.eclipse.jface.viewers
   * .ISelectionChangedListener
   * #selectionChanged
   * (org.eclipse.jface.viewers
   * .SelectionChangedEvent)
   */
  public void selectionChanged(SelectionChangedEvent event) {

    // leave editing mode when the selection changes
    if (panel.owner.contactsViewer.isEditing()) {
      panel.owner.contactsViewer.setEditing(false);
    }
  }

}
