package com.selroria.subject;

import org.eclipse.swt.widgets.Composite;

/**
 * Interface of a subject's panel.
 */
public interface SubjectPanel 
{
	public Composite getControl();
}
