package com.selroria.subject;

import org.eclipse.swt.widgets.Composite;

/**
 * Interface all subject editors must implement
 *
 */
public interface SubjectEditor 
{
	/**
	 * Get the editor control
	 */
	public Composite getControl();
	
	/**
	 * Is data valid? 
	 */
	public boolean isValid();
	
	/**
	 * Save the data
	 */
	public void save();
	
	/**
	 * Get the title of the editor.
	 */
	public String getTitle();
	
	/**
	 * Set the context for the editor, the object that will be edited.
	 * 
	 * @param context the object to edit
	 */
	public void setContext(Object context);
	
	
}
