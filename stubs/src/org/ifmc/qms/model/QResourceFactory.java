// Stand-in for the QMS framework: the XML resources that QMS documents are read from and written to.
package org.ifmc.qms.model;

import java.io.File;
import java.io.IOException;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.impl.ResourceFactoryImpl;
import org.eclipse.emf.ecore.xmi.XMLResource;
import org.eclipse.emf.ecore.xmi.impl.ElementHandlerImpl;
import org.eclipse.emf.ecore.xmi.impl.XMLResourceImpl;

public class QResourceFactory extends ResourceFactoryImpl {

	/**
	 * @param type a class of the package whose documents this factory reads
	 */
	public QResourceFactory(Class<? extends QObject> type) {
		if (type != null) {
			QObject.eClassOf(type);
		}
	}

	public Resource createResource(URI uri) {
		XMLResourceImpl resource = new XMLResourceImpl(uri);
		resource.getDefaultLoadOptions().put(XMLResource.OPTION_EXTENDED_META_DATA, Boolean.TRUE);
		resource.getDefaultSaveOptions().put(XMLResource.OPTION_EXTENDED_META_DATA, Boolean.TRUE);
		resource.getDefaultSaveOptions().put(XMLResource.OPTION_ELEMENT_HANDLER, new ElementHandlerImpl(false));
		return resource;
	}

	/**
	 * Returns the first object of the document at path, or null when there is no such file.
	 */
	public EObject load(String path) throws IOException {
		if (!new File(path).isFile()) {
			return null;
		}
		Resource resource = createResource(URI.createFileURI(path));
		resource.load(null);
		return resource.getContents().get(0);
	}
}
