// Stand-in for the QMS framework.
package org.ifmc.qms.datamodel;

import org.ifmc.qms.model.QObject;

public class DocumentRoot extends QObject {

	public Model getModel() {
		return (Model) get("model");
	}

	public void setModel(Model value) {
		set("model", value);
	}
}
