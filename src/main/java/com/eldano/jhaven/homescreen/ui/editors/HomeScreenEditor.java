/*
 * Eclipse editor part that shows its input's tooltip text in one label and never reports changes.
 * init must run before createPartControl, which reads the input stored there.
 */
package com.eldano.jhaven.homescreen.ui.editors;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.part.EditorPart;

/**
 * The jHAVEN Home screen: shows its input.
 */
public class HomeScreenEditor extends EditorPart {

	private Label label;

	public void init(IEditorSite site, IEditorInput input) {
		setSite(site);
		setInput(input);
		setPartName(input.getName());
	}

	public void createPartControl(Composite parent) {
		label = new Label(parent, SWT.NONE);
		label.setText(getEditorInput().getToolTipText());
	}

	/**
	 * Assumes createPartControl has already created the label.
	 */
	public void setFocus() {
		label.setFocus();
	}

	/**
	 * Empty because isDirty always returns false.
	 */
	public void doSave(IProgressMonitor monitor) {
	}

	public void doSaveAs() {
	}

	public boolean isDirty() {
		return false;
	}

	public boolean isSaveAsAllowed() {
		return false;
	}
}
