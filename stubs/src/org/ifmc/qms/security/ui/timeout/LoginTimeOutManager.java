// Stand-in for the QMS framework: signs the user out of a session after a time without sign-in.
package org.ifmc.qms.security.ui.timeout;

import java.util.Timer;
import java.util.TimerTask;

import org.ifmc.qms.session.ISession;

public class LoginTimeOutManager {

	private static final LoginTimeOutManager INSTANCE = new LoginTimeOutManager();

	private static final long TIME_OUT = 8 * 60 * 60 * 1000L;

	private Timer timer;

	public static LoginTimeOutManager newInstance() {
		return INSTANCE;
	}

	public synchronized void start(final ISession session) {
		end();
		timer = new Timer(true);
		timer.schedule(new TimerTask() {
			public void run() {
				session.setAttribute("USER", null);
			}
		}, TIME_OUT);
	}

	public synchronized void end() {
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
	}
}
