/*
 * Wraps a toolkit-styled label and turns three of its events into abstract callbacks. A double
 * click calls handleDoubleClick, losing focus calls onSelectionCleared, and disposing the label
 * calls onDispose. The image is set from outside and is not disposed here.
 */
package com.selroria.ui.common.util;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.FocusAdapter;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;

/** A label showing an image that reports double clicks, focus loss and disposal. */
public abstract class ImageLink {
	private final Label label;

	public ImageLink(Composite parent) {
		label = new Label(parent, SWT.NONE);
		UIUtil.getToolkit().adapt(label, false, false);
		label.addMouseListener(new MouseAdapter() {
			public void mouseDoubleClick(MouseEvent e) {
				handleDoubleClick();
			}
		});
		label.addFocusListener(new FocusAdapter() {
			public void focusLost(FocusEvent e) {
				// This fires on every focus loss, whether or not anything was selected.
				onSelectionCleared();
			}
		});
		// Also runs when the parent disposes the label, so onDispose is the subclass's single
		// release point.
		label.addDisposeListener(new DisposeListener() {
			public void widgetDisposed(DisposeEvent e) {
				onDispose();
			}
		});
	}

	public void setImage(Image image) {
		label.setImage(image);
	}

	public Control getControl() {
		return label;
	}

	public abstract void handleDoubleClick();

	public abstract void onSelectionCleared();

	public abstract void onDispose();
}
