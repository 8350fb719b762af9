// Stand-in for the QMS framework: where the project's artifacts are.
package org.ifmc.qms.util;

import java.io.File;

public class SessionUtils {

	/**
	 * Returns the artifacts folder, set by the system property qms.artifacts, as a path that ends in '/'.
	 */
	public static String getProjectArtifactsURL() {
		String folder = System.getProperty("qms.artifacts", new File("artifacts").getAbsolutePath());
		return folder.endsWith("/") ? folder : folder + "/";
	}
}
