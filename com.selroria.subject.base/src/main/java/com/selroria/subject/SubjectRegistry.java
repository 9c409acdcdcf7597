package com.selroria.subject;

import com.selroria.ui.common.IconActivator;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;

/**
 * Manages subjects. An instance of this class is
 * created by the <code>SubjectActivator</code> class. It loads
 * subjects from the "subjects" directory under the install location.
 *
 */
public class SubjectRegistry 
{
	//
	// static members
	//
	
	/**
	 * static logger object.
	 */
	private static final Logger logger = Logger.getLogger(SubjectRegistry.class);
	
	/**
	 * Key prefix for subjects.
	 */
	public static final String SUBJECT_PREFIX = "subject.";
	
	/**
	 * The <code>SubjectDescriptor</code>'s are read from the "subject" extension point.
	 */
	public static final String EXTENSION_POINT_NAME = "subject";
	
	
	/**
	 * Name of the subject configuration attribute specifying the IconActivator class.
	 */
	public static final String ATTRIBUTE_ICON_ACTIVATOR_CLASS = "iconActivatorClass";
	
	/**
	 * static singleton instance.
	 */
	private static SubjectRegistry instance;
	
	/**
	 * Sorts subjects by their order.
	 */
	private static Comparator ORDER_COMPARATOR = new SubjectOrderComparator();
	
	//
	// members
	//
	private final BundleContext context;
	
	private final File subjectsDir;
	
	/**
	 * <code>SubjectDescriptors</code>. Use the <code>ensureLoaded()</code> method to ensure
	 * that the <code>subjects</code> have been properly initialised.
	 */
	List subjects = null;
	
	/**
	 * The application's <code>IconActivator</code>.
	 */
	private IconActivator iconActivator;
	
	/**
	 * Get the singleton instance
	 */
	public static SubjectRegistry getInstance()
	{
		// Null until SubjectActivator.start has constructed the registry. A later construction
		// replaces it.
		return SubjectRegistry.instance;
	}
	
	/**
	 * Constructor.
	 *
	 */
	public SubjectRegistry(BundleContext context, File subjectsDir)
	{
		// ensure single instance
		SubjectRegistry.instance = this;
		
		// store context and subjects dir
		this.context = context;
		this.subjectsDir = subjectsDir;
	}
	
	/**
	 * The first call installs the subject bundles and reads the extension registry. Every call
	 * returns the same internal list, sorted by ascending order.
	 */
	public List getSubjects()
	{
		this.ensureLoaded();
		return this.subjects;
	}
	
	/**
	 * Get the application's <code>IconActivator</code> instance.
	 */
	public IconActivator getIconActivator()
	{
		this.ensureLoaded();
		return this.iconActivator;
	}
	
	/**
	 * Has the descriptors been loaded yet? If not do so now.
	 */
	synchronized private void ensureLoaded()
	{
		// Synchronized so concurrent first calls load only once.
		if ( this.subjects == null ) 
		{
			this.loadSubjects();
		}
	}
	
	/*
	 * Install subject plugins and read the subject descriptors from the extension registry.
	 * 
	 */
	private void loadSubjects() 
	{
		// load plugins
		installSubjectPlugins(this.context, this.subjectsDir);
		
		// open registry
		String id = this.context.getBundle().getSymbolicName();
		if ( logger.isDebugEnabled()) logger.debug("Querying subject extension point " + id + "." + EXTENSION_POINT_NAME );
		// Assigned before anything is read. Any exception later in this method leaves a non-null,
		// possibly partial list, and loading is not retried.
		this.subjects = new ArrayList();
		IExtensionRegistry registry = Platform.getExtensionRegistry();
		// The extension point id is this bundle's symbolic name plus ".subject".
		IExtensionPoint point = registry.getExtensionPoint(id, EXTENSION_POINT_NAME);
		IExtension[] extensions = point.getExtensions();

		// loop through extensions (one per  plugin)
		for (int i = 0; i < extensions.length; i++) 
		{
			String extensionId = extensions[i].getContributor().getName();
			if ( logger.isDebugEnabled()) logger.debug("\n" + "extension is '" + extensionId + "'.");
			
			// loop through configuration elements in the extension (one per subject in the plugin)
			IConfigurationElement[] element = extensions[i].getConfigurationElements();
			for (int j = 0; j < element.length; j++) 
			{
				// Other element names within the extension are ignored.
				if ( ! SubjectRegistry.EXTENSION_POINT_NAME.equals(element[j].getName()))
				{
					// this element isn't what we're interested in
					continue;
				}
				
				// A failure on one element skips only that subject and logs the message. Causes
				// include a missing or non-numeric order, or a factory class that fails to load or
				// cast. The remaining elements still load.
				try
				{
					// log
					if ( logger.isDebugEnabled()) logger.debug("Subject plugin is " + element[j].getAttribute(SubjectDescriptor.ATTRIBUTE_LABEL));
					String[] names = element[j].getAttributeNames();
					for (int k = 0; k < names.length; k++) 
					{
						if ( logger.isDebugEnabled()) logger.debug(names[k] + " = " + element[j].getAttribute(names[k]) );
					}
					
					// extract data from configuration element
					SubjectDescriptor subject = new SubjectDescriptor();
					subject.setId(element[j].getAttribute(SubjectDescriptor.ATTRIBUTE_ID));
					subject.setOrder(Integer.parseInt(element[j].getAttribute(SubjectDescriptor.ATTRIBUTE_ORDER)));
					subject.setLabel(element[j].getAttribute(SubjectDescriptor.ATTRIBUTE_LABEL));
					// Icon paths resolve inside the contributing bundle, not this one. An absent icon
					// attribute keeps the descriptor's missing-image default.
					if ( element[j].getAttribute(SubjectDescriptor.ATTRIBUTE_ICON_SMALL) != null )
					{
						subject.setIconSmall(SubjectActivator.imageDescriptorFromPlugin(extensionId, element[j].getAttribute(SubjectDescriptor.ATTRIBUTE_ICON_SMALL)));
					}
					if ( element[j].getAttribute(SubjectDescriptor.ATTRIBUTE_ICON_LARGE) != null )
					{
						subject.setIconLarge(SubjectActivator.imageDescriptorFromPlugin(extensionId, element[j].getAttribute(SubjectDescriptor.ATTRIBUTE_ICON_LARGE)));
					}
					subject.setDescriptionSelf(element[j].getAttribute(SubjectDescriptor.ATTRIBUTE_DESCRIPTION_SELF));
					subject.setDescriptionOther(element[j].getAttribute(SubjectDescriptor.ATTRIBUTE_DESCRIPTION_OTHER));
					if ( element[j].getAttribute(SubjectDescriptor.ATTRIBUTE_VIEWER_FACTORY_CLASS) != null )
					{
						subject.setViewerFactory((ViewerFactory)element[j].createExecutableExtension(SubjectDescriptor.ATTRIBUTE_VIEWER_FACTORY_CLASS));
					}
					if ( element[j].getAttribute(SubjectDescriptor.ATTRIBUTE_EDITOR_FACTORY_CLASS) != null )
					{
						subject.setEditorFactory((EditorFactory)element[j].createExecutableExtension(SubjectDescriptor.ATTRIBUTE_EDITOR_FACTORY_CLASS));
					}
					
					// check for icon activator in any subject
					if ( element[j].getAttribute(ATTRIBUTE_ICON_ACTIVATOR_CLASS) != null )
					{
						 // A later subject that declares an icon activator replaces an earlier
						 // one, so the last one read wins.
						 this.iconActivator = (IconActivator)element[j].createExecutableExtension(ATTRIBUTE_ICON_ACTIVATOR_CLASS);
					}
					
					// store subject
					this.subjects.add(subject);
				}
				catch ( Exception ex )
				{
					SubjectRegistry.logger.error(ex.getMessage());
				}
				
			}
			
			// log
			if ( logger.isDebugEnabled()) logger.debug("Completed extension '" + extensionId + "'.\n");
		}
		
		// Ascending by order. The sort is stable, so equal orders keep the extension registry's
		// sequence.
		Collections.sort(this.subjects, ORDER_COMPARATOR);
		if ( logger.isDebugEnabled()) logger.debug("Completed subject plugin check...");
	}
	
	/**
	 * Called before the extension point is queried, so that these bundles can contribute subjects
	 * to it.
	 */
	private static void installSubjectPlugins(BundleContext context, File subjectsDir) 
	{
		if ( logger.isDebugEnabled()) logger.debug("Checking subject plugins from " + subjectsDir.getAbsolutePath());
		// Null when the directory does not exist or is not a directory. Both cases are logged as
		// no plugins.
		File[] files = subjectsDir.listFiles();
		if ( files != null && files.length > 0 )
		{
			if ( logger.isDebugEnabled()) logger.debug("Found " + files.length + " candidate subject plugin(s).");

			// install bundles
			for ( File file : files )
			{
				if ( file != null )
				{
					Bundle bundle = null;
					String url = null;
					try
					{
						url = file.toURI().toURL().toExternalForm();
						logger.info("Loading subject at " + url );
						// Every entry in the directory is attempted, including files that are not
						// bundles. A failed install or start is logged at info level and the loop
						// continues.
						bundle = context.installBundle(url);
						bundle.start();
						logger.info("Loaded subject at " + url );
					}
					catch (Exception ex)
					{
						logger.info("Error loading subject at " + url +": "+ ex.getMessage() );
					}
				}
			}
		}
		else
		{
			if ( logger.isDebugEnabled()) logger.debug("No plugins found in " + subjectsDir.getAbsolutePath());
		}
	}
}
