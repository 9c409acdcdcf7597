package com.selroria.subject;

import org.eclipse.swt.widgets.Composite;

/**
 * Interface of a page shown as a screen.
 */
public interface ScreenPage 
{
	/**
	 * Whether the page may close now; onClose is a separate notification.
	 */
	public boolean canClose();
	
	public Composite getControl();
	
	public String getScreenId();
	
	public void onClose();
	
	public void setContext(Object context);
}
