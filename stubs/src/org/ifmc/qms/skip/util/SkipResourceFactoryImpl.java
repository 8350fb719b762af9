// Stand-in for the QMS framework.
package org.ifmc.qms.skip.util;

import org.ifmc.qms.skip.DocumentRoot;
import org.ifmc.qms.model.QResourceFactory;

public class SkipResourceFactoryImpl extends QResourceFactory {

	public SkipResourceFactoryImpl() {
		super(DocumentRoot.class);
	}
}
