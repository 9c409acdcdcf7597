/*
 * Applies the tooltip found by the image task to the panel's avatar on the UI thread.
 */
package com.selroria.subject.details;

class TooltipRunnable implements Runnable {

  final ImageLoadTask task;

  private final String tooltip;

  TooltipRunnable(ImageLoadTask task, String tooltip) {
    this.task = task;
    this.tooltip = tooltip;
  }

  public void run() {
    task.owner.avatarView.setToolTipText(tooltip);
  }

}
