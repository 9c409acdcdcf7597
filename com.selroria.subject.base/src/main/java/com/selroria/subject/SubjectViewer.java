package com.selroria.subject;

import com.selroria.core.model.SubjectModel;

import org.eclipse.swt.widgets.Composite;

/**
 * Interface all subject viewers must adopt.
 *
 */
public interface SubjectViewer 
{
	/**
	 * Set data to display
	 */
	public void setModel(SubjectModel model);
	
	/**
	 * Get the viewer control
	 */
	public Composite getControl();
}
