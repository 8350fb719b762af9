// Stand-in for the QMS framework.
package org.ifmc.qms.topic;


public class TopicFactory {

	public static final TopicFactory eINSTANCE = new TopicFactory();

	public DocumentRoot createDocumentRoot() {
		return new DocumentRoot();
	}

	public Topic createTopic() {
		return new Topic();
	}
}
