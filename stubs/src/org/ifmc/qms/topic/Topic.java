// Stand-in for the QMS framework.
package org.ifmc.qms.topic;

import org.eclipse.emf.common.util.EList;
import org.ifmc.qms.datamodel.Category;
import org.ifmc.qms.model.QObject;

public class Topic extends QObject {

	public String getName() {
		return (String) get("name");
	}

	public void setName(String value) {
		set("name", value);
	}

	public String getVersion() {
		return (String) get("version");
	}

	public void setVersion(String value) {
		set("version", value);
	}

	public EList<Category> getCategory() {
		return list("category");
	}

	public EList<Rule> getRule() {
		return list("rule");
	}
}
