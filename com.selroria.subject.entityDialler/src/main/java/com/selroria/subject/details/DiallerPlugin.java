package com.selroria.subject.details;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * Plugin activator. The constructor records the single shared instance so that getDefault() can
 * reach it.
 */
public class DiallerPlugin extends AbstractUIPlugin {
  /**
   * The plugin ID
   */
  public static final String PLUGIN_ID = "com.selroria.subject.entityDialler";

  //The shared instance.
  private static DiallerPlugin instance;

  /**
   * The constructor.
   */
  public DiallerPlugin() {
    super();
    // Store the shared instance.
    instance = this;
  }

  /**
   * This method is called upon plug-in activation
   * @param context the given context
   */
  @Override
  public void start(BundleContext context) throws Exception {
    super.start(context);

  }

  /**
   * This method is called when the plug-in is stopped
   * @param context the given context
   */
  @Override
  public void stop(BundleContext context) throws Exception {
    // Cleared before the superclass stops, so getDefault() returns null once the plugin is
    // stopping.
    instance = null;
    super.stop(context);
  }

  /**
   * Returns the shared instance.
   * @return the default
   */
  public static DiallerPlugin getDefault() {
    return instance;
  }

  /**
   * Returns an image descriptor for the image file at the given plug-in
   * relative path.
   * @param path the path
   * @return ImageDescriptor
   */
  public static ImageDescriptor getImageDescriptor(String path) {
    // Resolves the path inside this plugin's own bundle, identified by PLUGIN_ID.
    return AbstractUIPlugin.imageDescriptorFromPlugin(PLUGIN_ID, path);
  }
}
