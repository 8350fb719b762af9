// Stand-in for the QMS framework.
package org.ifmc.qms.topic;

import org.ifmc.qms.model.QObject;

public class Rule extends QObject {

	public String getName() {
		return (String) get("name");
	}
}
