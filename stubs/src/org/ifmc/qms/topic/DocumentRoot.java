// Stand-in for the QMS framework.
package org.ifmc.qms.topic;

import org.ifmc.qms.model.QObject;

public class DocumentRoot extends QObject {

	public Topic getTopic() {
		return (Topic) get("topic");
	}

	public void setTopic(Topic value) {
		set("topic", value);
	}
}
