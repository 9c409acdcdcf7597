package com.selroria.subject;

import org.eclipse.swt.widgets.Composite;

/**
 * Interface for factory instances that can create a view of a subject.
 */
public interface SubjectViewFactory 
{
	/**
	 * parent is the composite in which the new view's control is built.
	 */
	public SubjectView createView(Composite parent);
}
