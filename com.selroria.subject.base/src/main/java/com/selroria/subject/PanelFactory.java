package com.selroria.subject;

import org.eclipse.swt.widgets.Composite;

/**
 * Interface for factory instances that can create a subject panel.
 */
public interface PanelFactory 
{
	/**
	 * Creates a SubjectPanel built under the given parent composite.
	 */
	public SubjectPanel createPanel(Composite parent);
}
