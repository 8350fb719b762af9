// Stand-in for the QMS framework: a project's documents in the Eclipse workspace.
package org.ifmc.qms.resource.manager;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.Date;

import org.ifmc.qms.model.QObject;
import org.ifmc.qms.model.QResourceFactory;
import org.ifmc.qms.project.Project;
import org.ifmc.qms.project.Topic;
import org.ifmc.qms.util.ProjectUtils;

public class WorkspaceResourceManager {

	private String project;

	public void setProject(String name) {
		this.project = name;
	}

	/**
	 * Loads a topic's documents from the folder named after the project in the workspace
	 * (the system property osgi.instance.area), laid out like the artifacts folder.
	 * Returns null when the workspace project has no such topic.
	 */
	public QMSProjectResources loadTopicResources(String topicName, Date startDate, Date endDate) throws IOException {
		String folder = new File(new URL(System.getProperty("osgi.instance.area")).getPath(), project) + "/";
		Project workspaceProject = ProjectUtils.loadProject(folder);
		Topic topic = ProjectUtils.findTopicInProjectByDate(workspaceProject, topicName, startDate, endDate);
		if (topic == null) {
			return null;
		}
		QMSProjectResources pr = new QMSProjectResources();
		pr.setTopic(load(org.ifmc.qms.topic.DocumentRoot.class, folder, topic.getLocation()).getTopic());
		if (topic.getEdit() != null) {
			pr.setEdit(load(org.ifmc.qms.edit.DocumentRoot.class, folder, topic.getEdit().getLocation()).getTopic());
		}
		if (topic.getSkip() != null) {
			pr.setSkip(load(org.ifmc.qms.skip.DocumentRoot.class, folder, topic.getSkip().getLocation()).getTopic());
		}
		if (topic.getMeasure() != null) {
			pr.setMeasure(load(org.ifmc.qms.measure.DocumentRoot.class, folder, topic.getMeasure().getLocation()).getTopic());
		}
		return pr;
	}

	private static <T extends QObject> T load(Class<T> root, String folder, String location) throws IOException {
		return root.cast(new QResourceFactory(root).load(folder + location));
	}
}
