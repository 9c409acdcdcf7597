package com.selroria.subject;

import org.eclipse.swt.widgets.Composite;

/**
 * Interface for factory instances that can create a viewer for
 * subjects data.
 *
 */
public interface ViewerFactory 
{
	/**
	 * Create a new viewer attached to given parent
	 * 
	 * @param parent viewer container
	 * @return new viewer instance
	 */
	public SubjectViewer createViewer(Composite parent);
}
