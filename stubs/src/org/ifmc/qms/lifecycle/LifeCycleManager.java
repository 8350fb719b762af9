// Stand-in for the QMS framework.
package org.ifmc.qms.lifecycle;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Platform;

public class LifeCycleManager {

	public static LifeCycleManager newInstance() {
		return new LifeCycleManager();
	}

	public void startUp(IProgressMonitor monitor) throws CoreException, LifeCycleException {
		for (ILifeCycleListener listener : listeners()) {
			listener.startUp(monitor);
		}
	}

	public void shutdown() throws CoreException, LifeCycleException {
		for (ILifeCycleListener listener : listeners()) {
			listener.shutdown();
		}
	}

	private static List<ILifeCycleListener> listeners() throws CoreException {
		List<ILifeCycleListener> listeners = new ArrayList<ILifeCycleListener>();
		for (IConfigurationElement e : Platform.getExtensionRegistry().getConfigurationElementsFor("org.ifmc.qms.lifeCycleListener")) {
			listeners.add((ILifeCycleListener) e.createExecutableExtension("class"));
		}
		return listeners;
	}
}
