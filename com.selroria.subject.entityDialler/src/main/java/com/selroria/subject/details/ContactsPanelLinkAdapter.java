/*
 * Hyperlink handler that jumps from the details to the contacts panel, carrying the selection
 * captured when the adapter was built.
 */
package com.selroria.subject.details;

import com.selroria.ui.common.SelectionManager;
import com.selroria.ui.common.util.ViewUtil;

import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.forms.events.HyperlinkAdapter;
import org.eclipse.ui.forms.events.HyperlinkEvent;

public class ContactsPanelLinkAdapter extends HyperlinkAdapter {

  private IStructuredSelection selection;

  public ContactsPanelLinkAdapter(IStructuredSelection selection) {
    this.selection = selection;
  }

  /**
   * Handles link
   * @param hyperlinkEvent
   *            the given event
   */
  public void linkActivated(HyperlinkEvent hyperlinkEvent) {

    // The view is shown first, and only then is the stored selection published through the shared
    // selection manager.
    ViewUtil.showView("toolbox.ContactsPanel");
    SelectionManager.getInstance().setSelection(selection);

  }

}
