package com.eldano.jhaven.app;

import java.io.File;
import java.util.Dictionary;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IPath;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.framework.Constants;

/**
 * The activator class controls the plug-ins life cycle
 */
public class APPPlugin extends AbstractUIPlugin {

	// The shared instance
	private static APPPlugin plugin;
	// Resource bundle.
	private ResourceBundle resourceBundle;

	private static String version;
	private static String pluginID;

	/**
	 * The constructor
	 */
	public APPPlugin() {
		super();
		// The shared instance is the most recently constructed one. It is null before construction
		// and after stop(), and static helpers that go through getDefault() throw
		// NullPointerException then.
		plugin = this;

	}

	/**
	 * This method is called upon plug-in activation
	 */
	public void start(BundleContext context) throws Exception {
		System.out.println(appName() + " Plugin:" + "start");
		super.start(context);

	}

	/**
	 * This method is called when the plug-in is stopped
	 */
	public void stop(BundleContext context) throws Exception {
		plugin = null;
		resourceBundle = null;
		super.stop(context);
	}

	/**
	 * Returns the shared instance
	 */
	public static APPPlugin getDefault() {
		return plugin;
	}

	public static String getResourceString(String key) {
		// Returns the key itself when no bundle can be loaded or the key is absent, so a lookup
		// never fails on missing text.
		ResourceBundle bundle = APPPlugin.getDefault().getResourceBundle();
		try {
			return (bundle != null) ? bundle.getString(key) : key;
		} catch (MissingResourceException e) {
			return key;
		}
	}

	/**
	 * Returns the plugin's resource bundle,
	 */
	public ResourceBundle getResourceBundle() {
		try {
			if (resourceBundle == null) {
				// Loaded lazily. When the bundle is missing the field stays null, and the lookup
				// is tried again on every call.
				resourceBundle = ResourceBundle.getBundle("com.eldano.jhaven.app.APPPluginResources");
			}
		} catch (MissingResourceException x) {
			resourceBundle = null;
		}
		return resourceBundle;
	}

	/**
	 * Returns an image descriptor for the image file at the given plug-in relative path
	 * 
	 * @param path the path
	 * @return the image descriptor
	 */
	public static ImageDescriptor getImageDescriptor(String path) {
		return imageDescriptorFromPlugin("com.eldano.jhaven.app", path);
	}

	public static String pluginId() {
		if (pluginID == null) {
			// Cached in a static field, so the value outlives stop() and is not read again after a
			// restart.
			pluginID = APPPlugin.getDefault().getBundle().getSymbolicName();
		}
		return pluginID;
	}

	public static String appName() {

		return "jHAVEN";
	}

	public static String getInpatientDefaultFolder() {
		
		IPath path = ResourcesPlugin.getWorkspace().getRoot().getLocation();
		// Creates the folder under the workspace root if it is absent. The mkdirs result is not
		// checked, so the returned path may not exist.
		IPath p = path.append(File.separator+"Inpatient");
		
		File dir = new File(p.toOSString());
		if (!dir.exists())
			dir.mkdirs();

		return dir.getAbsolutePath();
	}

	public static String appHelpFileName() {
		return "CARTHelp.htm";

	}

	public static  String getVersion() {
		if (version == null) {
			Bundle bundle = getDefault().getBundle();
			Dictionary<String, String> headers = bundle.getHeaders();
			version = headers.get(Constants.BUNDLE_VERSION);
			
		}

		return version;
	}
}
