// Stand-in for the QMS framework.
package org.ifmc.qms.project;

import org.eclipse.emf.common.util.EList;
import org.ifmc.qms.model.QObject;

public class Project extends QObject {

	public EList<Model> getModel() {
		return list("model");
	}

	public EList<TimePeriod> getTimePeriod() {
		return list("timePeriod");
	}
}
