// Stand-in for the QMS framework.
package org.ifmc.qms.util;

public class LogUtils {

	public static void log(String message, String id) {
		log(message, id, 1);
	}

	public static void log(String message, String id, int level) {
		System.out.println("[" + id + "] " + message);
	}

	public static void log(String message, String id, Throwable t) {
		log(message, id, 4);
		t.printStackTrace(System.out);
	}
}
