/*
 * Wraps a Shell that create builds. setTitle, setTitleImage and getShell use the frame it sets, so
 * create must run first.
 */
package com.selroria.ui.window;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;

/**
 * A popup window. The frame is sized to its contents when first shown and then, if asked,
 * centred on the primary monitor.
 */
public class PopupWindow {
	protected Shell frame;
	protected boolean ready;

	public void create(Display display, int style, boolean onTop, final boolean centred) {
		frame = new Shell(display, style | (onTop ? SWT.ON_TOP : 0));
		frame.setLayout(new GridLayout());
		frame.addListener(SWT.Show, new Listener() {
			public void handleEvent(Event e) {
				// The listener removes itself, so packing and centring happen only on the first
				// show, and later shows keep the current size and place.
				frame.removeListener(SWT.Show, this);
				frame.pack();
				if (centred) {
					Rectangle area = frame.getDisplay().getPrimaryMonitor().getClientArea();
					Point size = frame.getSize();
					// For example, a 1920 by 1080 client area at 0,0 and a 400 by 300 frame give
					// the location 760, 390.
					frame.setLocation(area.x + (area.width - size.x) / 2, area.y + (area.height - size.y) / 2);
				}
			}
		});
	}

	public void setTitle(String title) {
		frame.setText(title);
	}

	public void setTitleImage(Image image) {
		frame.setImage(image);
	}

	public Shell getShell() {
		return frame;
	}
}
