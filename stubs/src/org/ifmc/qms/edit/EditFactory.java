// Stand-in for the QMS framework.
package org.ifmc.qms.edit;


public class EditFactory {

	public static final EditFactory eINSTANCE = new EditFactory();

	public DocumentRoot createDocumentRoot() {
		return new DocumentRoot();
	}

	public Topic createTopic() {
		return new Topic();
	}
}
