package com.selroria.subject.details;

import com.selroria.core.contact.Contact;
import com.selroria.core.contact.LinkHandler;
import com.selroria.ui.subject.SubjectPane;

import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.widgets.Composite;

/**
 * Adds no behaviour of its own. The panel is built entirely by SubjectPane from these arguments.
 */
public class DiallerSubjectPanel extends SubjectPane implements DisposeListener {

  /**
   * Constructs a new subject pane
   * @param composite the parent
   * @param contact the given contact
   * @param linkHandler the link handler
   */
  public DiallerSubjectPanel(Composite composite, Contact contact, LinkHandler linkHandler) {
    super(composite, contact, linkHandler);
  }

}
