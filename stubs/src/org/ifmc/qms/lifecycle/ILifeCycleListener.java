// Stand-in for the QMS framework.
package org.ifmc.qms.lifecycle;

import org.eclipse.core.runtime.IProgressMonitor;

public interface ILifeCycleListener {

	void startUp(IProgressMonitor progressMonitor) throws LifeCycleException;

	Integer shutdown() throws LifeCycleException;
}
