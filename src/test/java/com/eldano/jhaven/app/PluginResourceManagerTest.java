/*
 * Loads topic and model documents through PluginResourceManager from the test resources and checks
 * the codes, names and versions it returns; failures are checked by their messages. The last test
 * copies part of the artifacts to a temporary folder, creates topic and model documents there and
 * loads them back.
 */
package com.eldano.jhaven.app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.ifmc.qms.project.Project;
import org.ifmc.qms.resource.manager.QMSProjectResources;
import org.ifmc.qms.topic.Topic;
import org.ifmc.qms.util.ProjectUtils;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class PluginResourceManagerTest {

	/**
	 * Relative to the working directory, so the tests must run from the project root.
	 */
	private static final File DATA = new File("src/test/resources");

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * JUnit 4 makes a new test instance for each test method, so each test gets its own manager.
	 */
	private final PluginResourceManager manager = new PluginResourceManager();

	private Date start;
	private Date end;

	@Before
	public void setUp() throws Exception {
		// System properties are shared by the whole JVM; resetting both here before every test
		// undoes the repointing done by earlier tests.
		System.setProperty("qms.artifacts", new File(DATA, "artifacts").getAbsolutePath() + "/");
		// Given as a file URI, the form WorkspaceResourceManager reads back with new URL.
		System.setProperty("osgi.instance.area", new File(DATA, "workspace").toURI().toString());
		// Both bounds parse to midnight in the default time zone.
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		start = format.parse("2026-03-01");
		end = format.parse("2026-03-31");
	}

	@Test
	public void coreTopicLoadsWithItsDocumentsAndMergesItsWorkspaceCopy() throws Exception {
		QMSProjectResources pr = manager.loadTopicResources("HF", start, end);
		assertEquals("HF", pr.getEdit().getCode());
		assertEquals("HF", pr.getSkip().getCode());
		assertEquals("HF", pr.getMeasure().getCode());
		Topic topic = pr.getTopic();
		assertEquals(Arrays.asList("Vitals", "Labs"), values(topic.getCategory(), "description"));
		assertEquals(Arrays.asList("pulse", "bp"), values(topic.getCategory().get(0).getQuestion(), "name"));
		assertEquals(Arrays.asList("r1", "r2"), values(topic.getRule(), "name"));
	}

	@Test
	public void topicOnlyInTheWorkspaceLoadsFromThereAndOneFoundNowhereFails() throws Exception {
		assertEquals("AMI", manager.loadTopicResources("AMI", start, end).getTopic().getName());
		assertFails("Failed to load requested Topic from Project", "COPD", null);
		// outside the time period the core topic is found nowhere
		assertFails("Failed to load requested Topic from Project", "HF", new SimpleDateFormat("yyyy-MM-dd").parse("2025-12-31"));
	}

	@Test
	public void modelLoadsWithItsDocumentsAndWithoutProjectFails() throws Exception {
		QMSProjectResources pr = manager.loadModelResources("HF");
		assertEquals("HF", pr.getModel().getName());
		assertEquals("HF", pr.getEdit().getCode());
		assertEquals("HF", pr.getSkip().getCode());
		// The temporary folder is still empty here, so it holds no project and loading the model
		// is expected to fail.
		System.setProperty("qms.artifacts", folder.getRoot() + "/");
		assertFails("Failed to load Project", null, null);
	}

	@Test
	public void createdDocumentsLoadBackAndExistingFilesAreLeftAlone() throws Exception {
		Path artifacts = folder.getRoot().toPath();
		// Copying an existing measure lets the test check that creating documents does not
		// overwrite files already there.
		Files.copy(DATA.toPath().resolve("artifacts/project.xml"), artifacts.resolve("project.xml"));
		Path existing = DATA.toPath().resolve("artifacts/measures/HF.xml");
		Path measure = Files.copy(existing, Files.createDirectories(artifacts.resolve("measures")).resolve("HF.xml"));
		System.setProperty("qms.artifacts", artifacts + "/");
		Project project = ProjectUtils.getCurrentProject();
		manager.createTopicResources(project.getTimePeriod().get(0).getTopic().get(0));
		manager.createModelResources(project.getModel().get(0));

		// Byte-for-byte equality shows the create calls left the copied measure as it was.
		assertArrayEquals(Files.readAllBytes(existing), Files.readAllBytes(measure));
		QMSProjectResources topic = manager.loadTopicResources("HF", start, end);
		assertEquals("HF", topic.getTopic().getName());
		assertEquals("3.0", topic.getTopic().getVersion());
		assertEquals("3.0", topic.getEdit().getVersion());
		assertEquals("HF", topic.getSkip().getCode());
		assertEquals("3.0", topic.getSkip().getVersion());
		assertNull(topic.getMeasure().getVersion());
		QMSProjectResources model = manager.loadModelResources("HF");
		assertEquals("HF", model.getModel().getName());
		assertEquals("HF", model.getEdit().getCode());
		assertNull(model.getSkip().getVersion());
	}

	/**
	 * A null topic loads model HF instead, and a given date is used as both start and end. fail()
	 * throws AssertionError, an Error rather than an Exception, so the catch does not hide a call
	 * that wrongly succeeds.
	 */
	private void assertFails(String message, String topic, Date date) {
		try {
			if (topic == null) {
				manager.loadModelResources("HF");
			} else {
				manager.loadTopicResources(topic, date == null ? start : date, date == null ? end : date);
			}
			fail();
		} catch (Exception e) {
			assertEquals(message, e.getMessage());
		}
	}

	/**
	 * Reads the named feature through EMF reflection, keeping list order, so the equality checks
	 * also check order.
	 */
	private static List<Object> values(List<? extends EObject> objects, String feature) {
		List<Object> values = new ArrayList<Object>();
		for (EObject o : objects) {
			values.add(o.eGet(o.eClass().getEStructuralFeature(feature)));
		}
		return values;
	}
}
