// Stand-in for the QMS framework: a welcome page link that closes the intro and starts the application.
package org.ifmc.qms.security.ui.action;

import java.util.Properties;

import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.intro.IIntroSite;
import org.eclipse.ui.intro.config.IIntroAction;
import org.ifmc.qms.rcp.Application;

public class ShowLoginIntroAction implements IIntroAction {

	public void run(IIntroSite site, Properties params) {
		PlatformUI.getWorkbench().getIntroManager().closeIntro(PlatformUI.getWorkbench().getIntroManager().getIntro());
		Application.showApplications();
	}
}
