/*
 * Reports application start and stop through the plugin log and standard output. On shutdown it
 * first tears down the session tied to the current perspective and ends the login timeout manager,
 * then logs the stop message.
 */
package com.eldano.jhaven.app;

import org.eclipse.core.runtime.IProgressMonitor;
import org.ifmc.qms.lifecycle.ILifeCycleListener;
import org.ifmc.qms.lifecycle.LifeCycleException;
import org.ifmc.qms.security.ui.timeout.LoginTimeOutManager;
import org.ifmc.qms.session.ISession;
import org.ifmc.qms.session.SessionManager;
import org.ifmc.qms.util.LogUtils;
import org.ifmc.qms.util.PerspectiveUtils;

public class LifeCycleListener implements ILifeCycleListener {

	@Override
	public void startUp(IProgressMonitor progressMonitor) throws LifeCycleException {
		// The version comes from the bundle manifest header through APPPlugin.getVersion, which
		// caches it after the first read.
		String startMsg = "Starting " + APPPlugin.appName() + " version " + APPPlugin.getVersion();
		LogUtils.log(startMsg, APPPlugin.pluginId(), 1);
		System.out.println(startMsg);
	}

	/**
	 * Cleans up user sessions and logs the shutdown.
	 * 
	 * @throws LifeCycleException
	 * 
	 * @see org.ifmc.qms.lifecycle.ILifeCycleListener#shutdown()
	 */

	public Integer shutdown() throws LifeCycleException {
		// Clear any existing perspective sessions
		ISession session = SessionManager.newInstance().getSession(PerspectiveUtils.getCurrentPerspectiveId());
		// The current perspective may have no session. Invalidation is then skipped, but the
		// removal below still runs.
		if (session != null) {
			session.invalidate();
		}
		SessionManager.newInstance().removeSession(PerspectiveUtils.getCurrentPerspectiveId());
		LoginTimeOutManager.newInstance().end();

		String stopMsg =  "Stopping " + APPPlugin.appName() + " version " + APPPlugin.getVersion();
		LogUtils.log(stopMsg, APPPlugin.pluginId(), 1);
		System.out.println(stopMsg );
		// No status code is reported back to the caller.
		return null;
	}

}
