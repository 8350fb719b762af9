// Stand-in for the QMS framework.
package org.ifmc.qms.topic.util;

import org.ifmc.qms.model.QResourceFactory;
import org.ifmc.qms.topic.DocumentRoot;

public class TopicResourceFactoryImpl extends QResourceFactory {

	public TopicResourceFactoryImpl() {
		super(DocumentRoot.class);
	}
}
