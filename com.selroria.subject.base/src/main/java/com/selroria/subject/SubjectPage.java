package com.selroria.subject;

import org.eclipse.swt.widgets.Composite;

/**
 * Interface of a subject's page, which can commit what it edits.
 */
public interface SubjectPage 
{
	public Composite getControl();
	
	/**
	 * Commit the data, false when it was not
	 */
	public boolean commit();
	
	public void setContext(Object context);
}
