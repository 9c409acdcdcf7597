/*
 * Creates contact views inside a parent composite, and createSubject returns the same view through
 * the SubjectView interface.
 */
package com.selroria.subject.view;

import com.selroria.subject.SubjectView;
import com.selroria.subject.SubjectViewFactory;

import org.eclipse.swt.widgets.Composite;

public class ViewFactory implements SubjectViewFactory {
  public ContactView createView(Composite parent) {
    return new ContactView(parent);
  }

  public SubjectView createSubject(Composite parent) {
    return createView(parent);
  }
}
