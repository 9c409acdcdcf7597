/*
 * Creates a new subject panel inside the given composite on each call; the dialler view uses it to
 * build its details screen.
 */
package com.selroria.subject.details;

import com.selroria.subject.ISubjectPanelFactory;

import org.eclipse.swt.widgets.Composite;

public class SubjectPanelFactory implements ISubjectPanelFactory {

  public SubjectPanelFactory() {
    super();
  }

  /**
   * 
   * @see
   * com.selroria.subject.ISubjectPanelFactory#createPanel
   * (org.eclipse.swt.widgets.Composite)
   */
  public SubjectPanel createPanel(Composite composite) {
    return new SubjectPanel(composite);
  }

}
