// Stand-in for the QMS framework.
package org.ifmc.qms.rcp;

public interface IShowApplication {

	void showApplication();
}
