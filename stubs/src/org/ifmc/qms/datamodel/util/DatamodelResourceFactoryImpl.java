// Stand-in for the QMS framework.
package org.ifmc.qms.datamodel.util;

import org.ifmc.qms.datamodel.DocumentRoot;
import org.ifmc.qms.model.QResourceFactory;

public class DatamodelResourceFactoryImpl extends QResourceFactory {

	public DatamodelResourceFactoryImpl() {
		super(DocumentRoot.class);
	}
}
