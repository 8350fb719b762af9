// Stand-in for the QMS framework.
package org.ifmc.qms.module.util;

import org.ifmc.qms.topic.Rule;
import org.ifmc.qms.topic.Topic;

public class TopicModelUtil {

	public static boolean hasRule(Topic topic, String name) {
		for (Rule rule : topic.getRule()) {
			if (rule.getName().equals(name)) {
				return true;
			}
		}
		return false;
	}
}
