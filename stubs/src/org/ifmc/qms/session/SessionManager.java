// Stand-in for the QMS framework: one session per perspective, kept while the program runs.
package org.ifmc.qms.session;

import java.util.HashMap;
import java.util.Map;

import org.ifmc.qms.util.PerspectiveUtils;

public class SessionManager {

	private static final Map<String, ISession> SESSIONS = new HashMap<String, ISession>();

	public static SessionManager newInstance() {
		return new SessionManager();
	}

	public ISession getSession(String id) {
		synchronized (SESSIONS) {
			ISession session = SESSIONS.get(id);
			if (session == null) {
				session = new Session();
				SESSIONS.put(id, session);
			}
			return session;
		}
	}

	public ISession getCurrentSession() {
		return getSession(PerspectiveUtils.getCurrentPerspectiveId());
	}

	public void removeSession(String id) {
		synchronized (SESSIONS) {
			SESSIONS.remove(id);
		}
	}

	private static class Session extends HashMap<String, Object> implements ISession {

		private static final long serialVersionUID = 1L;

		public synchronized Object getAttribute(String name) {
			return get(name);
		}

		public synchronized void setAttribute(String name, Object value) {
			put(name, value);
		}

		public synchronized void invalidate() {
			clear();
		}
	}
}
