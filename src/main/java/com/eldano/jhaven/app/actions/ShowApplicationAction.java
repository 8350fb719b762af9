/*
 * Intro action whose constructor and run method only call the login intro action, adding no
 * behaviour of its own.
 */
package com.eldano.jhaven.app.actions;

import java.util.Properties;

import org.eclipse.ui.intro.IIntroSite;
import org.ifmc.qms.security.ui.action.ShowLoginIntroAction;

public class ShowApplicationAction extends ShowLoginIntroAction {
	public ShowApplicationAction() {
		super();
	}

	public void run(IIntroSite site, Properties params) {
		super.run(site, params);
	}

}
