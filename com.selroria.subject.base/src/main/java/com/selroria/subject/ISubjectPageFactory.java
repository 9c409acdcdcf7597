package com.selroria.subject;

import org.eclipse.swt.widgets.Composite;

/**
 * Interface for factory instances that can create a screen page.
 */
public interface ISubjectPageFactory 
{
	/**
	 * Returns the new page, built under the given composite.
	 */
	public ScreenPage createPage(Composite composite);
}
