package com.selroria.subject;

import org.eclipse.swt.widgets.Composite;

/**
 * Interface for factory instances that can create an ISubjectPanel.
 */
public interface ISubjectPanelFactory 
{
	/**
	 * Creates the panel, built under the given composite.
	 */
	public ISubjectPanel createPanel(Composite composite);
}
