// Stand-in for the QMS framework.
package org.ifmc.qms.datamodel;


public class DatamodelFactory {

	public static final DatamodelFactory eINSTANCE = new DatamodelFactory();

	public DocumentRoot createDocumentRoot() {
		return new DocumentRoot();
	}

	public Model createModel() {
		return new Model();
	}
}
