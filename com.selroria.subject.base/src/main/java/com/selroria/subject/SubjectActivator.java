package com.selroria.subject;

import com.selroria.common.util.FileUtil;

import java.io.File;

import org.eclipse.core.runtime.Platform;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * Plug-in activator of the subject base bundle. On start it creates the
 * <code>SubjectRegistry</code> that loads subjects from the "subjects"
 * directory under the install location.
 *
 */
public class SubjectActivator extends AbstractUIPlugin 
{
	//
	// constants
	//

	/**
	 * Plugin id.
	 */
	public static final String PLUGIN_ID = "com.selroria.subject.base"; //$NON-NLS-1$
	
	/**
	 * Directory (relative to the install location) from which to load
	 * plugins 
	 */
	public static final String SUBJECTS_DIR = "subjects"; //$NON-NLS-1$
	
	//
	// static members
	//

	/*
	 * the singleton plugin instance
	 */
	private static SubjectActivator instance;
	
	//
	// instance members
	//
	
	/**
	 * Create a new plugin instance.
	 */
	public SubjectActivator()
	{
		// Set at construction, so getInstance returns this plug-in before start has run.
		instance = this;
	}
	
	/**
	 * Start the subject plugin.
	 * 
	 * @param context bundle context
	 */
	@Override
	public void start(BundleContext context) throws Exception
	{
		super.start(context);
		// The registry only records its context and directory here and becomes the SubjectRegistry
		// singleton. Subjects load lazily on first use. The path is the file part of the install
		// location URL with "subjects" appended.
		new SubjectRegistry(context, new File(FileUtil.concatPath(Platform.getInstallLocation().getURL().getFile(), SUBJECTS_DIR)));
	}

	/**
	 * Shutdown the subject plugin.
	 * 
	 * @param context bundle context
	 */
	@Override
	public void stop(BundleContext context) throws Exception
	{
		// Cleared before the superclass stops, so getInstance returns null from here on.
		instance = null;
		super.stop(context);
	}

	
	/**
	 * Get the singleton plugin instance
	 * @return singleton instance
	 */
	public static SubjectActivator getInstance() 
	{
		return instance;
	}
}
