/*
 * Install handler for features whose constructor and both install hooks only call the base class,
 * so all install behaviour comes from the base handler.
 */
package com.eldano.jhaven.app.install;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.update.core.BaseInstallHandler;
import org.eclipse.update.core.IFeatureContentConsumer;

public class InstallHandler extends BaseInstallHandler {

	public InstallHandler() {
		super();
	}

	public void completeInstall(IFeatureContentConsumer consumer) throws CoreException {
		super.completeInstall(consumer);
	}

	public void installInitiated() throws CoreException {
		super.installInitiated();
	}
}
