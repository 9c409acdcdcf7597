package com.selroria.subject;

import org.eclipse.swt.widgets.Composite;

/**
 * Interface for factory instances that can create an editor for
 * subjects data.
 *
 */
public interface EditorFactory 
{
	/**
	 * Create a new editor attached to given parent
	 * 
	 * @param parent editor container
	 * @return new editor instance
	 */
	public SubjectEditor createEditor(Composite parent);
}
