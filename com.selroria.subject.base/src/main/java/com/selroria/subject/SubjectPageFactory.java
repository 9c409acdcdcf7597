package com.selroria.subject;

import org.eclipse.swt.widgets.Composite;

/**
 * Interface for factory instances that can create a subject page.
 */
public interface SubjectPageFactory 
{
	public SubjectPage createPage(Composite parent);
}
