/*
 * Starts a chat with one contact from either a hyperlink or a button, since it acts both as a
 * hyperlink listener and as an SWT selection listener. Each of the three entry points writes a
 * debug trace through the panel's shared logger and then calls activate, so every route ends in
 * the same chat request.
 */
package com.selroria.subject.details;

import com.selroria.core.model.ContactEntity;
import com.selroria.ui.chat.ChatManager;

import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.ui.forms.events.HyperlinkAdapter;
import org.eclipse.ui.forms.events.HyperlinkEvent;

class ChatLinkAdapter extends HyperlinkAdapter implements SelectionListener {

  final SubjectPanel owner;

  private ContactEntity contact;

  public ChatLinkAdapter(SubjectPanel panel, ContactEntity contact) {
    super();
    this.owner = panel;
    this.contact = contact;
  }

  public void linkActivated(HyperlinkEvent e) {
    if (SubjectPanel.logger.isDebugEnabled()) {
      SubjectPanel.logger.debug("[ChatAdapter/linkActivated]");
    }

    activate();
  }

  public void widgetDefaultSelected(SelectionEvent e) {
    if (SubjectPanel.logger.isDebugEnabled()) {
      SubjectPanel.logger.debug("[ChatAdapter/widgetDefaultSelected]");
    }

    activate();
  }

  public void widgetSelected(SelectionEvent e) {
    if (SubjectPanel.logger.isDebugEnabled()) {
      SubjectPanel.logger.debug("[ChatAdapter/widgetSelected]");
    }

    activate();
  }

  private void activate() {
    if (SubjectPanel.logger.isDebugEnabled()) {
      SubjectPanel.logger.debug("[ChatAdapter/activate] new chat starting...");
    }

    // The contact was fixed at construction, so each activation starts a chat with that same
    // contact.
    ChatManager.getInstance().startChat(contact, "");

  }

}
