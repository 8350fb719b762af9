// Stand-in for the QMS framework.
package org.ifmc.qms.util;

import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

public class PerspectiveUtils {

	/**
	 * Returns the id of the active page's perspective, or null when there is none.
	 */
	public static String getCurrentPerspectiveId() {
		IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		IWorkbenchPage page = window == null ? null : window.getActivePage();
		return page == null || page.getPerspective() == null ? null : page.getPerspective().getId();
	}
}
