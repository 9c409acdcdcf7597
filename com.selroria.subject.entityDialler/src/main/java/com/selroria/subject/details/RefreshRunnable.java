/*
 * Runs on the UI thread after each image load: unless the task was cancelled, it shows the new
 * image if the avatar is still alive and lays out the panel again.
 */
package com.selroria.subject.details;

class RefreshRunnable implements Runnable {

  final ImageLoadTask task;

  RefreshRunnable(ImageLoadTask task) {
    this.task = task;
  }

  public void run() {
    if (!task.cancelled) {
      if (task.image != null) {
        if ((task.owner.avatarView != null)
            && (!task.owner.avatarView.getControl().isDisposed())) {
          task.owner.avatarView.setImage(task.image);
        }
      }
    }

    if (!task.cancelled) {
      if ((task.owner.top != null)
          && !task.owner.top.isDisposed()) {
        task.owner.top.layout(true);
      }
    }
  }

}
