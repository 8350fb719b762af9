// Stand-in for the QMS framework.
package org.ifmc.qms.skip;


public class SkipFactory {

	public static final SkipFactory eINSTANCE = new SkipFactory();

	public DocumentRoot createDocumentRoot() {
		return new DocumentRoot();
	}

	public Topic createTopic() {
		return new Topic();
	}
}
