// Stand-in for the QMS framework: base of its model objects; each class's EClass is built from its own members.
package org.ifmc.qms.model;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.DynamicEObjectImpl;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.util.ExtendedMetaData;

public class QObject extends DynamicEObjectImpl {

	private static final Map<Class<?>, EClass> CLASSES = new HashMap<Class<?>, EClass>();

	static {
		// documents that are created in a bare resource set are written as QMS XML
		Resource.Factory.Registry.INSTANCE.getExtensionToFactoryMap().put("*", new QResourceFactory(null));
	}

	public QObject() {
		eSetClass(eClassOf(getClass()));
	}

	protected Object get(String name) {
		return eGet(eClass().getEStructuralFeature(name));
	}

	protected void set(String name, Object value) {
		eSet(eClass().getEStructuralFeature(name), value);
	}

	@SuppressWarnings("unchecked")
	protected <T> EList<T> list(String name) {
		return (EList<T>) get(name);
	}

	static synchronized EClass eClassOf(Class<?> type) {
		EClass eClass = CLASSES.get(type);
		if (eClass != null) {
			return eClass;
		}
		eClass = EcoreFactory.eINSTANCE.createEClass();
		CLASSES.put(type, eClass);
		eClass.setName(type.getSimpleName());
		eClass.setInstanceClass(type);
		EPackage ePackage = ePackageOf(type.getPackage().getName());
		ePackage.getEClassifiers().add(eClass);
		boolean root = "DocumentRoot".equals(type.getSimpleName());
		if (root) {
			ExtendedMetaData.INSTANCE.setDocumentRoot(eClass);
		}
		for (Method m : type.getMethods()) {
			String name = m.getName().replaceFirst("^(get|set|is)", "");
			Class<?> owner = m.getDeclaringClass();
			if (owner == QObject.class || !QObject.class.isAssignableFrom(owner) || name.equals(m.getName())
					|| eClass.getEStructuralFeature(decapitalize(name)) != null) {
				continue;
			}
			boolean getter = m.getParameterCount() == 0;
			Class<?> t = getter ? m.getReturnType() : m.getParameterTypes()[0];
			boolean many = EList.class.equals(t);
			if (many) {
				t = (Class<?>) ((ParameterizedType) m.getGenericReturnType()).getActualTypeArguments()[0];
			}
			EStructuralFeature f;
			if (QObject.class.isAssignableFrom(t)) {
				EReference r = EcoreFactory.eINSTANCE.createEReference();
				r.setContainment(true);
				r.setEType(eClassOf(t));
				f = r;
			} else {
				f = EcoreFactory.eINSTANCE.createEAttribute();
				for (EClassifier c : EcorePackage.eINSTANCE.getEClassifiers()) {
					if (c.getInstanceClass() == t) {
						f.setEType(c);
						break;
					}
				}
			}
			f.setName(decapitalize(name));
			f.setUpperBound(many ? -1 : 1);
			eClass.getEStructuralFeatures().add(f);
			if (root) {
				ExtendedMetaData.INSTANCE.setNamespace(f, ePackage.getNsURI());
				ExtendedMetaData.INSTANCE.setFeatureKind(f, ExtendedMetaData.ELEMENT_FEATURE);
			}
		}
		return eClass;
	}

	private static EPackage ePackageOf(String name) {
		String nsURI = "urn:" + name;
		EPackage ePackage = EPackage.Registry.INSTANCE.getEPackage(nsURI);
		if (ePackage == null) {
			ePackage = EcoreFactory.eINSTANCE.createEPackage();
			ePackage.setName(name.substring(name.lastIndexOf('.') + 1));
			ePackage.setNsPrefix(ePackage.getName());
			ePackage.setNsURI(nsURI);
			ePackage.setEFactoryInstance(new EFactoryImpl() {
				public EObject create(EClass eClass) {
					try {
						return (EObject) eClass.getInstanceClass().getConstructor().newInstance();
					} catch (Exception e) {
						throw new IllegalArgumentException(eClass.getName(), e);
					}
				}
			});
			EPackage.Registry.INSTANCE.put(nsURI, ePackage);
		}
		return ePackage;
	}

	private static String decapitalize(String name) {
		return Character.toLowerCase(name.charAt(0)) + name.substring(1);
	}
}
