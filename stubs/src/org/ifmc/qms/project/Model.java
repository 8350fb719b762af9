// Stand-in for the QMS framework.
package org.ifmc.qms.project;

import org.ifmc.qms.model.QObject;

public class Model extends QObject {

	public String getName() {
		return (String) get("name");
	}

	public String getLocation() {
		return (String) get("location");
	}

	public Edit getEdit() {
		return (Edit) get("edit");
	}

	public Skip getSkip() {
		return (Skip) get("skip");
	}
}
