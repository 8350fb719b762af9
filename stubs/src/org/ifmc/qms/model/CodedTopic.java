// Stand-in for the QMS framework: top object of an edit, skip or measure document.
package org.ifmc.qms.model;

public abstract class CodedTopic extends QObject {

	public String getCode() {
		return (String) get("code");
	}

	public void setCode(String value) {
		set("code", value);
	}

	public String getVersion() {
		return (String) get("version");
	}

	public void setVersion(String value) {
		set("version", value);
	}
}
