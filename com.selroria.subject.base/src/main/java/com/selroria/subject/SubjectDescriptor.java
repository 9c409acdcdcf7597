package com.selroria.subject;

import org.eclipse.jface.resource.ImageDescriptor;

/**
 * Data concerning a subject for display in the UI, such as the label,
 * descriptions and icons, and the factories for its viewer and editor.
 *
 */
public class SubjectDescriptor 
{
	//
	// constants
	//
	public static final String ATTRIBUTE_ID = "id";
	/**
	 * Attribute names read from each "subject" configuration element by SubjectRegistry. The order
	 * attribute must parse as an int, or that subject is skipped.
	 */
	public static final String ATTRIBUTE_LABEL = "label";
	public static final String ATTRIBUTE_DESCRIPTION_SELF = "descriptionSelf";
	public static final String ATTRIBUTE_DESCRIPTION_OTHER = "descriptionOther";
	public static final String ATTRIBUTE_ICON_SMALL = "iconSmall";
	public static final String ATTRIBUTE_ICON_LARGE = "iconLarge";
	public static final String ATTRIBUTE_VIEWER_FACTORY_CLASS = "viewerFactoryClass";
	public static final String ATTRIBUTE_EDITOR_FACTORY_CLASS = "editorFactoryClass";
	public static final String ATTRIBUTE_ORDER = "order";
	
	//
	// members
	//
	
	/**
	 * Unique id of subject.
	 */
	private String id;
	
	/**
	 * Order for sorting.
	 */
	private int order;

	/**
	 * Label to display in UI.
	 */
	private String label;

	/**
	 * Alternate text displayed when the subject views their own data.
	 */
	private String descriptionSelf;
	
	/**
	 * Alternate text displayed when the subject views other subject's data.
	 */
	private String descriptionOther;
	
	/**
	 * Small icon to display.
	 */
	private ImageDescriptor iconSmall = ImageDescriptor.getMissingImageDescriptor();

	/**
	 * Large icon to display.
	 */
	private ImageDescriptor iconLarge = ImageDescriptor.getMissingImageDescriptor();
	
	/**
	 * Viewer factory. Can display data for this subject. May be null.
	 */
	private ViewerFactory viewerFactory;
	
	/**
	 * Editor factory. Can edit data for this subject. May be null.
	 */
	private EditorFactory editorFactory;
	
	/**
	 * Get the alternate text displayed when the subject views their own data.
	 * 
	 * @return subject description
	 */
	public String getDescriptionSelf() 
	{
		// May be null when the attribute is absent.
		return descriptionSelf;
	}

	/**
	 * set alternate text displayed when the subject views their own data.
	 * 
	 * @param descriptionSelf subject description
	 */
	public void setDescriptionSelf(String descriptionSelf) 
	{
		this.descriptionSelf = descriptionSelf;
	}

	/**
	 * get the alternate text displayed when the subject views other subject's data.
	 * 
	 * @return Description
	 */
	public String getDescriptionOther() 
	{
		return descriptionOther;
	}

	/**
	 * set the alternate text displayed when the subject views other subject's data.
	 * 
	 * @param descriptionOther subject description
	 */
	public void setDescriptionOther(String descriptionOther) 
	{
		this.descriptionOther = descriptionOther;
	}

	/**
	 * Get small icon
	 */
	public ImageDescriptor getIconSmall()
	{
		// Starts as the missing-image descriptor. It can become null, because SubjectRegistry
		// stores whatever imageDescriptorFromPlugin returns for an unresolvable path.
		return this.iconSmall;
	}
	
	/**
	 * Set the small icon
	 */
	public void setIconSmall(ImageDescriptor icon)
	{
		// Accepts null; toString guards against it.
		this.iconSmall = icon;
	}
	
	/**
	 * Get unique subject id
	 * 
	 * @return subject id
	 */
	public String getId() 
	{
		// Null when the configuration element has no id attribute.
		return id;
	}

	/**
	 * Set unique subject id
	 * 
	 * @param id subject id
	 */
	public void setId(String id) 
	{
		this.id = id;
	}

	/**
	 * Get subject label
	 * 
	 * @return subject label
	 */
	public String getLabel() 
	{
		return label;
	}

	/**
	 * Set subject label
	 * 
	 * @param name name of subject
	 */
	public void setLabel(String name) 
	{
		this.label = name;
	}

	/**
	 * Get editor factory
	 * 
	 * @return instance that can create an editor for this subject, or null if there isn't one.
	 */
	public EditorFactory getEditorFactory() 
	{
		// Null unless the element named an editor factory class.
		return editorFactory;
	}

	/**
	 * set editor factory
	 * 
	 * @param editorFactory instance that can create an editor for this subject
	 */
	public void setEditorFactory(EditorFactory editorFactory) 
	{
		this.editorFactory = editorFactory;
	}

	/**
	 * Get viewer factory
	 * 
	 * @return instance that can create a viewer of this subject's data, or null if there isn't one.
	 */
	public ViewerFactory getViewerFactory() 
	{
		// Null unless the element named a viewer factory class.
		return viewerFactory;
	}

	/**
	 * set viewer factory
	 * 
	 * @param viewerFactory instance that can create a viewer for this subject's data
	 */
	public void setViewerFactory(ViewerFactory viewerFactory) 
	{
		this.viewerFactory = viewerFactory;
	}

	/**
	 * Override the default to show something meaningful in diagnostics
	 */
	@Override
	public String toString()
	{
		// iconSmall is checked for null because the setter accepts it.
		return id + "[" + id + ", " + label + ", " + descriptionSelf + ", " + (iconSmall == null ? "null" : iconSmall.toString()) + "]";
	}

	/**
	 * @return the iconLarge
	 */
	public ImageDescriptor getIconLarge() {
		// Same defaults and null rules as the small icon.
		return this.iconLarge;
	}

	/**
	 * @param iconLarge the iconLarge to set
	 */
	public void setIconLarge(ImageDescriptor iconLarge) {
		this.iconLarge = iconLarge;
	}

	/**
	 * @return the order
	 */
	public int getOrder() {
		// Zero when never set. Lower values sort first in SubjectRegistry.getSubjects.
		return this.order;
	}

	/**
	 * @param order the order to set
	 */
	public void setOrder(int order) {
		this.order = order;
	}
	
}
