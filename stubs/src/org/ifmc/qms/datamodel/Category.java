// Stand-in for the QMS framework.
package org.ifmc.qms.datamodel;

import org.eclipse.emf.common.util.EList;
import org.ifmc.qms.model.QObject;

public class Category extends QObject {

	public String getDescription() {
		return (String) get("description");
	}

	public EList<Question> getQuestion() {
		return list("question");
	}
}
