/*
 * Starts the application by running the life cycle start-up in a background job and blocking until
 * it finishes. It then waits on that job's family and shows the login. Only after that does it
 * open the home screen, if the current perspective is this application's and the session holds a
 * user. Start-up errors go to the exception handler with display off, and any other exception is
 * printed.
 */
package com.eldano.jhaven.app.actions;

import com.eldano.jhaven.app.APPPlugin;
import com.eldano.jhaven.app.Perspective;
import com.eldano.jhaven.app.exception.ExceptionHandler;

import java.net.URI;
import java.net.URISyntaxException;
import java.text.MessageFormat;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.ifmc.qms.lifecycle.LifeCycleManager;
import org.ifmc.qms.rcp.IShowApplication;
import org.ifmc.qms.security.dao.IUser;
import org.ifmc.qms.security.ui.action.ShowLoginAction;
import org.ifmc.qms.session.ISession;
import org.ifmc.qms.session.SessionManager;
import org.ifmc.qms.util.JobUtils;
import org.ifmc.qms.util.LogUtils;
import org.ifmc.qms.util.PerspectiveUtils;

public class ShowApplication implements IShowApplication {
	public void showApplication() {
		try {
			// The job returns OK even when start-up throws, because the error has already been
			// passed to the handler.
			Job startJob = new Job("Running Jobs") {

				public IStatus run(IProgressMonitor monitor) {
					try {
						LifeCycleManager.newInstance().startUp(monitor);
					} catch (Throwable t) {
						ExceptionHandler.handleException(t, false);
					} finally {
						monitor.done();
					}
					return Status.OK_STATUS;
				}

				// Places this job in the Life_Cycle_Family, the same name passed to
				// waitForFamilyMembers below.
				public boolean belongsTo(Object family) {
					if ("Life_Cycle_Family".equals(family)) {
						return true;
					}
					return false;
				}
			};
			// A non-user job that is scheduled and then joined, so this thread blocks until
			// start-up ends and only then reaches the login.
			startJob.setUser(false);
			startJob.schedule();
			startJob.join();

			JobUtils.waitForFamilyMembers("Life_Cycle_Family");
			showLoginDialog();
			// The current session must have a USER attribute, presumably set by the login, before
			// the home screen opens.
			if ( PerspectiveUtils.getCurrentPerspectiveId().equalsIgnoreCase(Perspective.ID)) {
				SessionManager sessionManager = SessionManager.newInstance();
				ISession session = sessionManager.getCurrentSession();
				IUser user = (IUser) session.getAttribute("USER");
				if ( user != null ) {
					openHomeScreen();
				}
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Stores the app name and the version and download URIs in this perspective's session before
	 * running the login action. A malformed URI is only logged, and the login still runs.
	 */
	private synchronized void showLoginDialog() {
		ISession currentSession = SessionManager.newInstance().getSession(Perspective.ID);
		currentSession.setAttribute("CURRENT_APP_NAME", APPPlugin.appName());
		try {
			currentSession.setAttribute("App_Verion_File_URI", new URI(MessageFormat.format("https://downloads.example/system/files/SoftwareVersion/{0}version.txt", APPPlugin.appName())));
			currentSession.setAttribute("Download_App_URI", new URI("https://downloads.example/software/jhaven"));
		} catch (URISyntaxException e) {
			LogUtils.log("Didn't set the version checking information in the session for login dialog to use.", this.getClass().getPackage().getName(), e);
		}

		ShowLoginAction loginAction = new ShowLoginAction();
		loginAction.setPerspectiveId(Perspective.ID);
		loginAction.run();
	}
	
	/**
	 * Queued on the UI thread with asyncExec, so it returns at once and the editor may open after
	 * the caller has finished.
	 */
	public static void openHomeScreen() {
		Display.getDefault().asyncExec( new Runnable() {

			public void run() {
				IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
				HomeScreenEditorInput editorInput = new HomeScreenEditorInput();
				try {
					window.getActivePage().openEditor(editorInput, "com.eldano.jhaven.homescreen.ui.editors.homeScreenEditor");
				} catch (Exception e) {
					// failure to open the home screen is ignored
				}
			}
		});
	}
	

}
