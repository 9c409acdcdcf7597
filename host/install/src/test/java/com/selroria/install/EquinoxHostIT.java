/*
 * Boots Equinox through EclipseStarter with the install area's config.ini and adds a hand-built
 * subject bundle. It then inspects the real bundles by loading classes through the bundles that
 * own them. The host starts once for the class, the tests share the static context, and it shuts
 * down after all of them.
 */
package com.selroria.install;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.jar.Attributes;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;
import java.util.jar.Manifest;

import org.eclipse.core.runtime.adaptor.EclipseStarter;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;

/**
 * Starts the Equinox host from the install area, as the start command does, and reaches the
 * bundles' classes by reflection.
 */
public class EquinoxHostIT {
  private static final File INSTALL = new File("target/install");

  private static BundleContext context;

  @BeforeClass
  public static void startHost() throws Exception {
    Properties config = new Properties();
    config.load(new FileInputStream(new File(INSTALL, "configuration/config.ini")));
    // Copying the settings into a map lets the test change entries without touching the loaded
    // file.
    Map properties = new HashMap(config);
    properties.remove("osgi.framework");
    // Equinox area properties take URLs, so the install area is given as a URI.
    properties.put("osgi.install.area", INSTALL.toURI().toString());
    // a new configuration area: bundles installed by an earlier run stay in the old one
    properties.put("osgi.configuration.area", Files.createTempDirectory(new File("target").toPath(), "host-test").toUri().toString());
    properties.put("osgi.syspath", new File(INSTALL, "plugins").getAbsolutePath());
    EclipseStarter.setInitialProperties(properties);
    // startup returns the system bundle's context, which every bundle lookup here uses.
    context = EclipseStarter.startup(new String[0], null);
    // a subject bundle with one element of a non-numeric order (skipped) and one without icons (kept)
    context.installBundle("broken", brokenBundle(
        "<subject id='a' label='No order' order='first' iconSmall='p.png' iconLarge='p.png'/>"
        + "<subject id='b' label='No icon' order='5'/>")).start();
  }

  @AfterClass
  public static void stopHost() throws Exception {
    EclipseStarter.shutdown();
  }

  @Test
  public void registryInstallsSubjectsSortedAndSkipsBrokenElements() throws Exception {
    List labels = new ArrayList();
    for (Iterator i = subjects().iterator(); i.hasNext();) {
      Object subject = i.next();
      labels.add(subject.getClass().getMethod("getLabel").invoke(subject));
    }
    // "No icon", with order 5, sorts ahead of the four shipped subjects, and "No order" is missing
    // because order='first' is not a number.
    assertEquals(Arrays.asList(new String[] { "No icon", "Contact details", "Contact summary", "Contact panel", "Dialler" }), labels);
  }

  @Test
  public void diallerPluginIsActiveAndResolvesItsIcons() throws Exception {
    // This call is made only for its side effect: the dialler bundle looked up below must already
    // be installed.
    subjects();
    Class plugin = bundle("com.selroria.subject.entityDialler").loadClass("com.selroria.subject.details.DiallerPlugin");
    // A non-null getDefault shows that the plugin's activator ran.
    assertNotNull(plugin.getMethod("getDefault").invoke(null));
    // Both methods are static, so invoke gets a null target.
    assertNotNull(plugin.getMethod("getImageDescriptor", new Class[] { String.class }).invoke(null, "icons/small.png"));
  }

  /**
   * The first call installs the subject bundles from the install area's subjects/.
   */
  private static List subjects() throws Exception {
    // The class is loaded through the bundle, so the registry used is the one inside the
    // framework.
    Class registry = bundle("com.selroria.subject.base").loadClass("com.selroria.subject.SubjectRegistry");
    return (List) registry.getMethod("getSubjects").invoke(registry.getMethod("getInstance").invoke(null));
  }

  private static Bundle bundle(String symbolicName) {
    // A linear search by symbolic name; a missing bundle fails the test with its name.
    Bundle[] bundles = context.getBundles();
    for (int i = 0; i < bundles.length; i++) {
      if (symbolicName.equals(bundles[i].getSymbolicName())) return bundles[i];
    }
    throw new AssertionError(symbolicName + " is not installed");
  }

  private static ByteArrayInputStream brokenBundle(String subjects) throws Exception {
    Manifest manifest = new Manifest();
    Attributes main = manifest.getMainAttributes();
    main.put(Attributes.Name.MANIFEST_VERSION, "1.0");
    main.putValue("Bundle-ManifestVersion", "2");
    // Equinox's extension registry takes plugin.xml contributions only from singleton bundles, so
    // the directive is set.
    main.putValue("Bundle-SymbolicName", "broken.subject;singleton:=true");
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    JarOutputStream jar = new JarOutputStream(bytes, manifest);
    jar.putNextEntry(new JarEntry("plugin.xml"));
    // All the given subject elements go inside a single extension of the subject extension point.
    jar.write(("<?xml version='1.0'?><?eclipse version='3.4'?><plugin><extension point='com.selroria.subject.base.subject'>"
        + subjects + "</extension></plugin>").getBytes("UTF-8"));
    // An empty p.png entry exists so that element a's icon paths resolve, which leaves its
    // non-numeric order as the only reason it is skipped.
    jar.putNextEntry(new JarEntry("p.png"));
    // close finishes the last entry and the archive, so the byte array holds a complete jar.
    jar.close();
    return new ByteArrayInputStream(bytes.toByteArray());
  }
}
