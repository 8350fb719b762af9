// Stand-in for the QMS framework: a plain sign-in with no password, for the user named by the
// system property qms.user (by default the OS user); an empty name signs nobody in.
package org.ifmc.qms.security.ui.action;

import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.WorkbenchException;
import org.ifmc.qms.exception.ExceptionHandler;
import org.ifmc.qms.security.dao.IUser;
import org.ifmc.qms.security.ui.timeout.LoginTimeOutManager;
import org.ifmc.qms.session.ISession;
import org.ifmc.qms.session.SessionManager;

public class ShowLoginAction {

	private String perspectiveId;

	public void setPerspectiveId(String perspectiveId) {
		this.perspectiveId = perspectiveId;
	}

	public void run() {
		final String name = System.getProperty("qms.user", System.getProperty("user.name"));
		if (!name.isEmpty()) {
			ISession session = SessionManager.newInstance().getSession(perspectiveId);
			session.setAttribute("USER", new IUser() {
				public String getName() {
					return name;
				}
			});
			LoginTimeOutManager.newInstance().start(session);
		}
		IWorkbench workbench = PlatformUI.getWorkbench();
		try {
			workbench.showPerspective(perspectiveId, workbench.getActiveWorkbenchWindow());
		} catch (WorkbenchException e) {
			ExceptionHandler.handleException(e, true);
		}
	}
}
