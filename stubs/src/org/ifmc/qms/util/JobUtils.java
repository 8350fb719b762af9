// Stand-in for the QMS framework.
package org.ifmc.qms.util;

import org.eclipse.core.runtime.jobs.Job;

public class JobUtils {

	public static void waitForFamilyMembers(Object family) throws InterruptedException {
		Job.getJobManager().join(family, null);
	}
}
