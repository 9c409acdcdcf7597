package com.selroria.subject;

import org.eclipse.swt.widgets.Composite;

/**
 * Interface of a subject's panel that shows a selected contact.
 */
public interface ISubjectPanel 
{
	/**
	 * The composite that holds the widgets of this panel.
	 */
	public Composite getControl();
}
