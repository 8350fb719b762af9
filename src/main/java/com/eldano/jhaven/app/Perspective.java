package com.eldano.jhaven.app;

import org.eclipse.core.runtime.Platform;
import org.eclipse.ui.IFolderLayout;
import org.eclipse.ui.IPageLayout;
import org.eclipse.ui.IPerspectiveFactory;

public class Perspective implements IPerspectiveFactory {

	public static final String ID = "com.eldano.jhaven.app.perspective";

	/**
	 * Creates the initial layout for a page.
	 */
	public void createInitialLayout(IPageLayout layout) {
		defineLayout(layout);

		String editorArea = layout.getEditorArea();

		// Show the Sleak view when SWT debugging is enabled
		String swtDebug = Platform.getDebugOption("org.eclipse.ui/debug/swtdebug");
		if ("true".equalsIgnoreCase(swtDebug)) {
			// Placed above the editor area and given half of its space (ratio 0.50).
			IFolderLayout folder = layout.createFolder("messages", IPageLayout.TOP, 0.50f, //$NON-NLS-1$
					editorArea);
			folder.addView("org.eclipse.swt.tools.views.SleakView");
		}

	}

	/**
	 * Defines the initial layout for a page.
	 */
	private void defineLayout(IPageLayout layout) {
		// In a fixed layout, parts cannot be moved or zoomed, and the initial views cannot be
		// closed.
		layout.setFixed(true);
		layout.setEditorAreaVisible(true);
	}

	public String getId() {
		return ID;
	}
}
