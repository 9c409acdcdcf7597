/*
 * Clears the avatar's busy state and shows the image last loaded by the panel's image task; any
 * exception is printed.
 */
package com.selroria.subject.details;

class ImageRefreshTask implements Runnable {

  final SubjectPanel owner;

  ImageRefreshTask(SubjectPanel owner) {
    this.owner = owner;
  }

  public void run() {
    try {
      owner.avatarView.setBusy(false);
      owner.avatarView.setImage(owner.imageTask.getImage());

    } catch (Exception e) {
      e.printStackTrace();
    }
  }

}
