package com.selroria.ui.common;

import com.selroria.ui.common.util.UIUtil;

import org.eclipse.swt.SWT;
import org.eclipse.swt.SWTException;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;

/**
 * A contact's avatar icon. Every setter may be called from any thread; once disposed it does
 * nothing. The image is not disposed here.
 */
public class AvatarView {
	private final Display display;
	private final Label label;

	/**
	 * Creates a widget, so it runs on the parent's UI thread.
	 */
	public AvatarView(Composite parent, int style) {
		display = parent.getDisplay();
		label = new Label(parent, style);
		UIUtil.getToolkit().adapt(label, false, false);
	}

	public Control getControl() {
		return label;
	}

	public void setVisible(final boolean visible) {
		exec(new Runnable() {
			public void run() {
				label.setVisible(visible);
			}
		});
	}

	public void setImage(final Image image) {
		exec(new Runnable() {
			public void run() {
				// requestLayout lets the parent resize for the new image.
				label.setImage(image);
				label.requestLayout();
			}
		});
	}

	public void setToolTipText(final String text) {
		exec(new Runnable() {
			public void run() {
				label.setToolTipText(text);
			}
		});
	}

	/** Shows the wait cursor over the avatar while busy. */
	public void setBusy(final boolean busy) {
		exec(new Runnable() {
			public void run() {
				// The system cursor belongs to the display and is not disposed here.
				label.setCursor(busy ? display.getSystemCursor(SWT.CURSOR_WAIT) : null);
			}
		});
	}

	/** Runs the change now on the UI thread, else through the display; never on a disposed label. */
	private void exec(final Runnable change) {
		// The check is inside the runnable because the label can be disposed between posting and
		// running.
		Runnable guarded = new Runnable() {
			public void run() {
				if (!label.isDisposed()) {
					change.run();
				}
			}
		};
		// Changes made after the display is gone are dropped.
		if (display.isDisposed()) {
			return;
		}
		// On the UI thread the change runs at once. From other threads it runs later, in posting
		// order.
		if (Display.getCurrent() == display) {
			guarded.run();
			return;
		}
		// The display can be disposed between the check above and this call.
		try {
			display.asyncExec(guarded);
		} catch (SWTException e) {
			// the display went away meanwhile
		}
	}
}
