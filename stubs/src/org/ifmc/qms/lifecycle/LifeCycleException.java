// Stand-in for the QMS framework.
package org.ifmc.qms.lifecycle;

public class LifeCycleException extends Exception {

	private static final long serialVersionUID = 1L;
}
