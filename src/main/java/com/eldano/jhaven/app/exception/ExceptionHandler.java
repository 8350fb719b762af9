/*
 * Passes exceptions on to the shared exception handler, filling in this plugin's ID when the
 * caller gives none.
 */
package com.eldano.jhaven.app.exception;

import com.eldano.jhaven.app.APPPlugin;

public class ExceptionHandler {
	public static void handleException(Throwable t, boolean display) {
		handleException(t, APPPlugin.pluginId(), display);
	}
	
	public static void handleException(Throwable t, String pluginId, boolean display) {
		org.ifmc.qms.exception.ExceptionHandler.handleException(t, pluginId, display);
	}

}
