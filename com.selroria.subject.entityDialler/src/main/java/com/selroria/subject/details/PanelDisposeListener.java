/*
 * Releases a subject panel's resources when its title composite is disposed: it clears the
 * avatar's busy state, cancels the image refresh thread if one exists and frees the persona card
 * images.
 */
package com.selroria.subject.details;

import java.util.Iterator;

import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.graphics.Image;

class PanelDisposeListener implements DisposeListener {

  final SubjectPanel owner;

  PanelDisposeListener(SubjectPanel owner) {
    this.owner = owner;
  }

  public void widgetDisposed(DisposeEvent arg0) {
    owner.avatarView.setBusy(false);

    if (owner.refreshThread != null) {
      owner.refreshThread.cancel();
    }

    if ((owner.images != null) && (!owner.images.isEmpty())) {
      Image image = null;

      for (Iterator iter = owner.images.iterator(); iter.hasNext();) {
        image = (Image) iter.next();
        // Null and already disposed images are skipped, so each image is disposed at most once.
        if ((image != null) && (!image.isDisposed())) {
          image.dispose();
        }
      }
    }
  }

}
