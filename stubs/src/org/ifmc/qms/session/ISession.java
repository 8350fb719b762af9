// Stand-in for the QMS framework.
package org.ifmc.qms.session;

public interface ISession {

	Object getAttribute(String name);

	void setAttribute(String name, Object value);

	void invalidate();
}
