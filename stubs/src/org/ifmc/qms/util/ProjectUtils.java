// Stand-in for the QMS framework.
package org.ifmc.qms.util;

import java.io.IOException;
import java.util.Date;

import org.ifmc.qms.model.QResourceFactory;
import org.ifmc.qms.project.Project;
import org.ifmc.qms.project.TimePeriod;
import org.ifmc.qms.project.Topic;

public class ProjectUtils {

	/** The name of the project document in a project's folder. */
	public static final String PROJECT_FILE = "project.xml";

	/**
	 * Returns the project document in the artifacts folder, or null when there is none.
	 */
	public static Project getCurrentProject() throws IOException {
		return loadProject(SessionUtils.getProjectArtifactsURL());
	}

	public static Project loadProject(String folder) throws IOException {
		return (Project) new QResourceFactory(Project.class).load(folder + PROJECT_FILE);
	}

	/**
	 * Returns the topic of that name in the time period whose dates hold start to end, or null.
	 */
	public static Topic findTopicInProjectByDate(Project project, String name, Date start, Date end) {
		if (project == null) {
			return null;
		}
		for (TimePeriod period : project.getTimePeriod()) {
			if (!start.before(period.getStartDate()) && !end.after(period.getEndDate())) {
				for (Topic topic : period.getTopic()) {
					if (topic.getName().equals(name)) {
						return topic;
					}
				}
			}
		}
		return null;
	}
}
