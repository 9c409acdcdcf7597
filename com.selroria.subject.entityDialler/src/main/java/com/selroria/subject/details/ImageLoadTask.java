/*
 * Cancellable background task that looks up the contact's icon and tooltip and hands the results
 * to the UI thread.
 */
package com.selroria.subject.details;

import com.selroria.common.thread.CancellableTask;
import com.selroria.core.cube.CubeRegistry;
import com.selroria.ui.activecontent.ActiveContentProvider;
import com.selroria.ui.common.util.UIUtil;

import org.eclipse.swt.graphics.Image;

class ImageLoadTask implements CancellableTask {

  final SubjectPanel owner;

  Image image;

  /**
   * Set by cancel and read by run and by the refresh runnable; once it is true, no new image or
   * tooltip is loaded or applied.
   */
  boolean cancelled;

  ImageLoadTask(SubjectPanel owner) {
    this.owner = owner;
    cancelled = false;
  }

  public void cancel() {
    cancelled = true;
  }

  public Image getImage() {
    return image;
  }

  public void run() {
    if (!cancelled) {
      // The same icon index selects both the image and the tooltip.
      int smallIconIndex = ((ActiveContentProvider) CubeRegistry.getDefault())
          .getIconIndex(owner.contact);

      image = ((ActiveContentProvider) CubeRegistry.getDefault())
          .getIcon(smallIconIndex);

      String tooltip = ((ActiveContentProvider) CubeRegistry.getDefault())
          .getTooltip(smallIconIndex);

      UIUtil.getTheDisplay().asyncExec(
          new TooltipRunnable(this, tooltip));
    }

    // Queued even when the task is cancelled, because the refresh runnable checks the flag itself.
    UIUtil.getTheDisplay().asyncExec(new RefreshRunnable(this));
  }
}
