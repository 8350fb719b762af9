// Stand-in for the QMS framework: the host application that Equinox starts. It runs the workbench,
// shows each contributed IShowApplication after start-up and shuts the life cycle down before it closes.
package org.ifmc.qms.rcp;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.Platform;
import org.eclipse.equinox.app.IApplication;
import org.eclipse.equinox.app.IApplicationContext;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.application.WorkbenchAdvisor;
import org.ifmc.qms.exception.ExceptionHandler;
import org.ifmc.qms.lifecycle.LifeCycleManager;

public class Application implements IApplication {

	public Object start(IApplicationContext context) {
		Display display = PlatformUI.createDisplay();
		try {
			int code = PlatformUI.createAndRunWorkbench(display, new WorkbenchAdvisor() {
				public String getInitialWindowPerspectiveId() {
					return null;
				}

				public void postStartup() {
					showApplications();
				}

				public boolean preShutdown() {
					try {
						LifeCycleManager.newInstance().shutdown();
					} catch (Exception e) {
						ExceptionHandler.handleException(e, false);
					}
					return true;
				}
			});
			return code == PlatformUI.RETURN_RESTART ? EXIT_RESTART : EXIT_OK;
		} finally {
			display.dispose();
		}
	}

	public void stop() {
		if (PlatformUI.isWorkbenchRunning()) {
			PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
				public void run() {
					PlatformUI.getWorkbench().close();
				}
			});
		}
	}

	/**
	 * Shows the applications that plug-ins contribute.
	 */
	public static void showApplications() {
		for (IConfigurationElement e : Platform.getExtensionRegistry().getConfigurationElementsFor("org.ifmc.qms.showApplication")) {
			try {
				((IShowApplication) e.createExecutableExtension("class")).showApplication();
			} catch (Exception x) {
				ExceptionHandler.handleException(x, true);
			}
		}
	}
}
