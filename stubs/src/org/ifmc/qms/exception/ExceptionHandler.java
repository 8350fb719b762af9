// Stand-in for the QMS framework.
package org.ifmc.qms.exception;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;
import org.ifmc.qms.util.LogUtils;

public class ExceptionHandler {

	public static void handleException(Throwable t, boolean display) {
		handleException(t, "org.ifmc.qms", display);
	}

	public static void handleException(final Throwable t, String pluginId, boolean display) {
		LogUtils.log(String.valueOf(t.getMessage()), pluginId, t);
		if (display && PlatformUI.isWorkbenchRunning()) {
			Display.getDefault().asyncExec(new Runnable() {
				public void run() {
					MessageDialog.openError(null, "Error", String.valueOf(t.getMessage()));
				}
			});
		}
	}
}
