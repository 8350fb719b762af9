// Stand-in for the QMS framework.
package org.ifmc.qms.resource.manager;

import java.util.Date;

public interface IResourceManager {

	void setProject(String name);

	QMSProjectResources loadTopicResources(String topicName, Date startDate, Date endDate) throws Exception;

	QMSProjectResources loadModelResources(String modelName) throws Exception;

	void unloadTopicResources(String topicName, Date startDate, Date endDate);

	void unloadModelResources(String modelName);
}
