// Stand-in for the QMS framework.
package org.ifmc.qms.datamodel;

import org.ifmc.qms.model.QObject;

public class Model extends QObject {

	public String getName() {
		return (String) get("name");
	}

	public void setName(String value) {
		set("name", value);
	}
}
