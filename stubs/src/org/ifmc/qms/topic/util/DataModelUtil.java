// Stand-in for the QMS framework.
package org.ifmc.qms.topic.util;

import org.ifmc.qms.datamodel.Category;
import org.ifmc.qms.datamodel.Question;
import org.ifmc.qms.topic.Topic;

public class DataModelUtil {

	public static Category getCategory(Topic topic, String description) {
		for (Category category : topic.getCategory()) {
			if (category.getDescription().equals(description)) {
				return category;
			}
		}
		return null;
	}

	public static Question getQuestion(Category category, String name) {
		for (Question question : category.getQuestion()) {
			if (question.getName().equals(name)) {
				return question;
			}
		}
		return null;
	}
}
