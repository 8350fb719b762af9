// Stand-in for the QMS framework: a topic entry of the project; eContainer() is its TimePeriod.
package org.ifmc.qms.project;

import org.ifmc.qms.model.QObject;

public class Topic extends QObject {

	public String getName() {
		return (String) get("name");
	}

	public String getLocation() {
		return (String) get("location");
	}

	public boolean isCore() {
		return Boolean.TRUE.equals(get("core"));
	}

	public Edit getEdit() {
		return (Edit) get("edit");
	}

	public Skip getSkip() {
		return (Skip) get("skip");
	}

	public Measure getMeasure() {
		return (Measure) get("measure");
	}
}
