// Stand-in for the QMS framework.
package org.ifmc.qms.measure.util;

import org.ifmc.qms.measure.DocumentRoot;
import org.ifmc.qms.model.QResourceFactory;

public class MeasureResourceFactoryImpl extends QResourceFactory {

	public MeasureResourceFactoryImpl() {
		super(DocumentRoot.class);
	}
}
