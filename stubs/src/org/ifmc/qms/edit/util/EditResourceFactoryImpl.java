// Stand-in for the QMS framework.
package org.ifmc.qms.edit.util;

import org.ifmc.qms.edit.DocumentRoot;
import org.ifmc.qms.model.QResourceFactory;

public class EditResourceFactoryImpl extends QResourceFactory {

	public EditResourceFactoryImpl() {
		super(DocumentRoot.class);
	}
}
