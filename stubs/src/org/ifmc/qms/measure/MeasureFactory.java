// Stand-in for the QMS framework.
package org.ifmc.qms.measure;


public class MeasureFactory {

	public static final MeasureFactory eINSTANCE = new MeasureFactory();

	public DocumentRoot createDocumentRoot() {
		return new DocumentRoot();
	}

	public Measures createMeasures() {
		return new Measures();
	}
}
