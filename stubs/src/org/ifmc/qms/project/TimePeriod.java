// Stand-in for the QMS framework.
package org.ifmc.qms.project;

import java.util.Date;

import org.eclipse.emf.common.util.EList;
import org.ifmc.qms.model.QObject;

public class TimePeriod extends QObject {

	public String getVersion() {
		return (String) get("version");
	}

	public Date getStartDate() {
		return (Date) get("startDate");
	}

	public Date getEndDate() {
		return (Date) get("endDate");
	}

	public EList<Topic> getTopic() {
		return list("topic");
	}
}
