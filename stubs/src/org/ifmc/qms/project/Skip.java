// Stand-in for the QMS framework.
package org.ifmc.qms.project;

import org.ifmc.qms.model.QObject;

public class Skip extends QObject {

	public String getLocation() {
		return (String) get("location");
	}
}
