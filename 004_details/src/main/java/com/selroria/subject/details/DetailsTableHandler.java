package com.selroria.subject.details;

import com.selroria.ui.common.util.ImageLink;

import org.eclipse.swt.widgets.Composite;

/**
 * Table callbacks for the personas section; selection clear, double-click and dispose all do
 * nothing here.
 */
class DetailsTableHandler extends ImageLink {
  
  DetailsTableHandler(SubjectPanel anchor, Composite top) {
    super(top);
    owner = anchor;
  }

  final SubjectPanel owner;
  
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
