// Stand-in for the QMS framework.
package org.ifmc.qms.measure;

import org.ifmc.qms.model.QObject;

public class DocumentRoot extends QObject {

	public Measures getTopic() {
		return (Measures) get("topic");
	}

	public void setTopic(Measures value) {
		set("topic", value);
	}
}
