/*
 * Runs the start script with HOME in a temporary folder, waits for its window and start message,
 * closes the window with wmctrl, then checks the exit code and log lines.
 */
package com.eldano.jhaven.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Starts jHAVEN the README's way on the display in DISPLAY, with openbox as window manager,
 * and closes its window as a user would.
 */
public class JHavenIT {

	@Rule
	public TemporaryFolder home = new TemporaryFolder();

	@Test
	public void startsAndStopsWhenItsWindowIsClosed() throws Exception {
		Process wm = new ProcessBuilder("openbox", "--sm-disable").start();
		ProcessBuilder builder = new ProcessBuilder("./jhaven.sh").redirectErrorStream(true);
		builder.environment().put("HOME", home.getRoot().getPath());
		Process app = builder.start();
		final ByteArrayOutputStream out = new ByteArrayOutputStream();
		final InputStream in = app.getInputStream();
		// Reading the output on its own thread keeps the child from blocking on a full pipe and
		// lets the loop below read the buffer while the program runs.
		new Thread() {
			public void run() {
				try {
					in.transferTo(out);
				} catch (Exception e) {
					// the program has ended
				}
			}
		}.start();
		try {
			String windows = "";
			// Polls each second, up to 120 times, until wmctrl lists a window (its id starts with
			// 0x) and the start message is logged.
			for (int i = 0; i < 120 && (!windows.startsWith("0x") || !out.toString().contains("Starting jHAVEN")); i++) {
				Thread.sleep(1000);
				windows = run("wmctrl", "-l");
			}
			Thread.sleep(5000);
			run("wmctrl", "-i", "-c", windows.split(" ")[0]);
			assertTrue(app.waitFor(60, TimeUnit.SECONDS));
		} finally {
			// Ends the program if it is still running, whether or not the checks passed.
			app.destroyForcibly();
			wm.destroy();
		}
		String log = out.toString();
		assertEquals(log, 0, app.exitValue());
		assertTrue(log, log.contains("jHAVEN Plugin:start\n"));
		assertTrue(log, log.contains("Starting jHAVEN version 1.0.0\n"));
		assertTrue(log, log.contains("Stopping jHAVEN version 1.0.0\n"));
		assertFalse(log, log.contains("Exception"));
	}

	/**
	 * Returns a command's merged, trimmed output once it ends; its exit code is ignored.
	 */
	private static String run(String... command) throws Exception {
		Process p = new ProcessBuilder(command).redirectErrorStream(true).start();
		String output = new String(p.getInputStream().readAllBytes()).trim();
		p.waitFor();
		return output;
	}
}
