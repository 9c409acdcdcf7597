/*
 * Opens the contact edit dialog for the owning panel's contact when the link fires, posted through
 * asyncExec so that it runs after the current event returns.
 */
package com.selroria.subject.details;

import com.selroria.ui.common.util.UIUtil;

import org.eclipse.ui.forms.events.HyperlinkAdapter;
import org.eclipse.ui.forms.events.HyperlinkEvent;

class EditLinkAdapter extends HyperlinkAdapter {

  final SubjectPanel owner;

  public EditLinkAdapter(SubjectPanel panel) {
    super();
    this.owner = panel;
  }

  public void linkActivated(HyperlinkEvent e) {
    UIUtil.getTheDisplay().asyncExec(new OpenEditRunnable(this));
  }

}
