// Stand-in for the QMS framework.
package org.ifmc.qms.datamodel;

import org.ifmc.qms.model.QObject;

public class Question extends QObject {

	public String getName() {
		return (String) get("name");
	}
}
