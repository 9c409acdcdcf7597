package com.selroria.subject.details;

import com.selroria.ui.common.util.ImageLink;

import org.eclipse.swt.widgets.Composite;

/**
 * The link showing a persona card image; selection clear, double-click and dispose all do
 * nothing here.
 */
class PersonaCardLink extends ImageLink {
  
  PersonaCardLink(SubjectPanel anchor, Composite top) {
    super(top);
    owner = anchor;
  }

  final SubjectPanel owner;
  
  /**
   * Each override has an empty body, so ImageLink's own versions of these handlers, if any, do not
   * run here.
   */
  @Override
  public void 

  onSelectionCleared() {
  }

  @Override
  public void 

  handleDoubleClick() {
  }

  @Override
  public void 

  onDispose() {
  }
  
}
