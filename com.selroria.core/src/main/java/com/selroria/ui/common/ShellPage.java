package com.selroria.ui.common;

import org.eclipse.swt.widgets.Shell;

/** A page that builds its window for the given shell. */
public interface ShellPage {
	/**
	 * Called with the shell the page should fill.
	 */
	void initialize(Shell shell);
}
