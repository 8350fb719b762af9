/*
 * Editor input for the home screen that carries no data: every instance stands for the same
 * screen, with no image, no persistence and no adapters.
 */
package com.eldano.jhaven.app.actions;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IPersistableElement;

class HomeScreenEditorInput implements IEditorInput {
	
	/**
	 * Every instance is equal to every other, so any two home screen inputs match as the same
	 * editor input.
	 */
	public boolean equals(Object obj) {
		return obj instanceof HomeScreenEditorInput;
	}
	
	public boolean exists() {
		return true;
	}
	

	public ImageDescriptor getImageDescriptor() {
		return null;
	}
	

	public String getName() {
		return "Home";
	}

	public IPersistableElement getPersistable() {
		return null;
	}
	

	public String getToolTipText() {
		return "Home Screen";
	}

	@SuppressWarnings("rawtypes")
	public Object getAdapter(Class adapter) {
		return null;
	}
}
