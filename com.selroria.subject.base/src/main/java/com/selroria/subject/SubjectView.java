package com.selroria.subject;

import org.eclipse.swt.widgets.Composite;

/**
 * Interface of a subject's view.
 */
public interface SubjectView 
{
	/**
	 * Get the view control
	 */
	public Composite getControl();
}
