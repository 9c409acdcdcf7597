/*
 * Opens a secure message dialog for one contact from a hyperlink or a button, since it serves both
 * as a hyperlink listener and as an SWT selection listener. All three entry points call activate,
 * which builds a message model for the stored contact and opens the dialog on the shared display.
 */
package com.selroria.subject.details;

import com.selroria.core.messagebox.service.ISecureMessageModel;
import com.selroria.core.messagebox.service.impl.SecureMessageFactory;
import com.selroria.core.model.ContactEntity;
import com.selroria.ui.common.util.UIUtil;
import com.selroria.ui.messagebox.dialog.SecureMessageDialog;

import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.ui.forms.events.HyperlinkAdapter;
import org.eclipse.ui.forms.events.HyperlinkEvent;

class SecureMessageLinkAdapter extends HyperlinkAdapter implements
    SelectionListener {

  final SubjectPanel owner;

  private ContactEntity contact;

  public SecureMessageLinkAdapter(SubjectPanel panel, ContactEntity contact) {
    super();
    this.owner = panel;
    this.contact = contact;
  }

  public void linkActivated(HyperlinkEvent e) {
    activate();
  }

  public void widgetDefaultSelected(SelectionEvent e) {
    activate();
  }

  public void widgetSelected(SelectionEvent e) {
    activate();
  }

  private void activate() {
    // A new model is created on each activation, so each dialog starts from its own model.
    ISecureMessageModel secureMessageModel = SecureMessageFactory.getInstance().createModel(contact);
    new SecureMessageDialog(UIUtil.getTheDisplay(),
        secureMessageModel, contact).open();
  }

}
