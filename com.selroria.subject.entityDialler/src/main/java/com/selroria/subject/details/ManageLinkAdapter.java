/*
 * Opens the contact dialog for the owning panel's contact when the link fires, posted through
 * asyncExec so that it runs after the current event.
 */
package com.selroria.subject.details;

import com.selroria.ui.common.util.UIUtil;

import org.eclipse.ui.forms.events.HyperlinkAdapter;
import org.eclipse.ui.forms.events.HyperlinkEvent;

class ManageLinkAdapter extends HyperlinkAdapter {

  final SubjectPanel owner;

  public ManageLinkAdapter(SubjectPanel panel) {
    super();
    this.owner = panel;
  }

  public void linkActivated(HyperlinkEvent e) {
    UIUtil.getTheDisplay().asyncExec(new OpenContactRunnable(this));
  }

}
