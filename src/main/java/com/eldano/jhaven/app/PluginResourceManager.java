/*
 * Loads and creates the EMF documents that make up a topic or a model of the current project, each
 * read from a location appended to the project artifacts URL. Topic loading first looks the topic
 * up in the project by name and date range. A core topic is read from the project's own artifacts
 * and then widened with categories, questions and rules taken from workspace resources. A topic
 * the project does not define falls back entirely to WorkspaceResourceManager. Creation builds
 * empty documents only for artifact files that do not exist yet and saves them. The name passed to
 * setProject appears only in log messages.
 */
package com.eldano.jhaven.app;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.ifmc.qms.datamodel.Category;
import org.ifmc.qms.datamodel.DatamodelFactory;
import org.ifmc.qms.datamodel.Question;
import org.ifmc.qms.datamodel.util.DatamodelResourceFactoryImpl;
import org.ifmc.qms.edit.EditFactory;
import org.ifmc.qms.edit.util.EditResourceFactoryImpl;
import org.ifmc.qms.exception.ExceptionHandler;
import org.ifmc.qms.measure.DocumentRoot;
import org.ifmc.qms.measure.MeasureFactory;
import org.ifmc.qms.measure.Measures;
import org.ifmc.qms.measure.util.MeasureResourceFactoryImpl;
import org.ifmc.qms.module.util.TopicModelUtil;
import org.ifmc.qms.project.Edit;
import org.ifmc.qms.project.Measure;
import org.ifmc.qms.project.Model;
import org.ifmc.qms.project.Project;
import org.ifmc.qms.project.Skip;
import org.ifmc.qms.project.TimePeriod;
import org.ifmc.qms.project.Topic;
import org.ifmc.qms.resource.manager.IResourceManager;
import org.ifmc.qms.resource.manager.QMSProjectResources;
import org.ifmc.qms.resource.manager.WorkspaceResourceManager;
import org.ifmc.qms.skip.SkipFactory;
import org.ifmc.qms.skip.util.SkipResourceFactoryImpl;
import org.ifmc.qms.topic.Rule;
import org.ifmc.qms.topic.TopicFactory;
import org.ifmc.qms.topic.util.DataModelUtil;
import org.ifmc.qms.topic.util.TopicResourceFactoryImpl;
import org.ifmc.qms.util.LogUtils;
import org.ifmc.qms.util.ProjectUtils;
import org.ifmc.qms.util.SessionUtils;

/**
 * Keeps no cache of loaded documents, so each load call reads the artifact files again.
 */
public class PluginResourceManager implements IResourceManager {

	/**
	 * Null until setProject is called. Read only when building failure log messages.
	 */
	private String applicationName = null;

	public PluginResourceManager() {
	}

	/**
	 * Returns the topic, skip, edit and measure content for the project topic that matches the
	 * name and dates. When the project has no such entry, it returns what the workspace provides
	 * instead.
	 */
	public QMSProjectResources loadTopicResources(String topicName, Date startDate, Date endDate) throws Exception {
		QMSProjectResources pr = new QMSProjectResources();
		
		// A null result means the current project defines no topic with this name for these dates.
		Topic pluginProjectTopic = ProjectUtils.findTopicInProjectByDate(ProjectUtils.getCurrentProject(), topicName, startDate,
				endDate);
		
		// Here the workspace is the only source. A null result, or one without a topic, is logged
		// and turned into an exception.
		if (pluginProjectTopic == null) {
			pr = loadWorkspaceResources(topicName, startDate, endDate);
			if (pr == null || ((pr != null && pr.getTopic() == null))) {
				LogUtils.log("Failed to load requested Topic from Project." + "  Appname: "
						+ this.applicationName + " Topic: " + topicName + " start date: " + startDate
						+ " end date: " + endDate, "org.ifmc.qms.topic.engine");
				throw new Exception("Failed to load requested Topic from Project");

			}
		}
		
		try {
			// Only a core topic found in the project is read from project artifacts. A non-core
			// project topic goes to the else branch below.
			if (pluginProjectTopic != null && pluginProjectTopic.isCore()) {
				// Load Core Topic
				pr.setTopic(loadTopic(pluginProjectTopic));
				// Skip, edit and measure artifacts are optional per topic. Each is loaded only
				// when the project entry references it.
				if (pluginProjectTopic.getSkip() != null) {
					pr.setSkip(loadSkip(pluginProjectTopic.getSkip()));
				}
				if (pluginProjectTopic.getEdit() != null) {
					pr.setEdit(loadEdit(pluginProjectTopic.getEdit()));
				}
				if (pluginProjectTopic.getMeasure() != null) {
					pr.setMeasure(loadMeasure(pluginProjectTopic.getMeasure()));
				}
				
				QMSProjectResources workspaceResources = null;
				
				// A workspace failure is swallowed, so the core topic is still returned, just
				// unmerged.
				try {
					workspaceResources = loadWorkspaceResources(topicName, startDate, endDate);
				} catch ( Exception e) {
					
					// workspace resources are optional for a core topic
				}

				// The merge changes pr's core topic in place, so pr ends up carrying the combined
				// content.
				if ( workspaceResources != null && workspaceResources.getTopic() != null ) {
					mergeWorkspaceTopicWithCoreTopic ( workspaceResources.getTopic(), pr.getTopic() );
				}
			} else if ( pr == null || pr.getTopic() == null ){
			
					// Reached only for a project topic that is not core, because the null case
					// above has either thrown or already holds a topic. Its content then comes
					// from the workspace.
					pr = loadWorkspaceResources(topicName, startDate, endDate);
			}

			return pr;
		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * Walks every project model whose name matches ignoring case. If several match, later ones
	 * overwrite the model, edit and skip set by earlier ones. With no match, nothing is set on the
	 * returned object.
	 */
	public QMSProjectResources loadModelResources(String modelName) throws Exception {
		QMSProjectResources pr = new QMSProjectResources();

		Project pluginProject = ProjectUtils.getCurrentProject();
		// Without a current project there is nothing to search, so the failure is logged and
		// thrown.
		if (pluginProject == null) {
			LogUtils.log("Failed to load Project." + "  Appname: " + this.applicationName, "");
			throw new Exception("Failed to load Project");
		}

		for (Model projectModel : pluginProject.getModel()) {
			if (projectModel.getName().equalsIgnoreCase(modelName)) {
				pr.setModel(loadModel(projectModel));

				if (projectModel.getEdit() != null) {

					pr.setEdit(loadEdit(projectModel.getEdit()));
				}
				if (projectModel.getSkip() != null) {
					pr.setSkip(loadSkip(projectModel.getSkip()));
				}

			}
		}
		return pr;
	}

	/**
	 * The artifacts URL and the location are joined by plain string concatenation, so the location
	 * must supply any separator it needs. The first root object is then cast to the measure
	 * document root.
	 */
	private Measures loadMeasure(Measure projectMeasure) {
		URI uri = URI.createURI(SessionUtils.getProjectArtifactsURL() + projectMeasure.getLocation());

		Resource resource = this.load(new MeasureResourceFactoryImpl().createResource(uri));
		return ((org.ifmc.qms.measure.DocumentRoot) resource.getContents().get(0)).getTopic();

	}

	/**
	 * Follows the same pattern, but parses with the skip resource factory and unwraps the skip
	 * document root.
	 */
	private org.ifmc.qms.skip.Topic loadSkip(Skip projectSkip) {
		URI uri = URI.createURI(SessionUtils.getProjectArtifactsURL() + projectSkip.getLocation());

		Resource resource = this.load(new SkipResourceFactoryImpl().createResource(uri));
		return ((org.ifmc.qms.skip.DocumentRoot) resource.getContents().get(0)).getTopic();

	}

	/**
	 * Follows the same pattern, but with the edit resource factory and document root.
	 */
	private org.ifmc.qms.edit.Topic loadEdit(Edit projectEdit) {
		URI uri = URI.createURI(SessionUtils.getProjectArtifactsURL() + projectEdit.getLocation());

		Resource resource = this.load(new EditResourceFactoryImpl().createResource(uri));
		return ((org.ifmc.qms.edit.DocumentRoot) resource.getContents().get(0)).getTopic();
	}

	/**
	 * Reads the project-side copy of a core topic through the topic resource factory.
	 */
	private org.ifmc.qms.topic.Topic loadTopic(Topic projectTopic) {
		URI uri = URI.createURI(SessionUtils.getProjectArtifactsURL() + projectTopic.getLocation());

		Resource resource = this.load(new TopicResourceFactoryImpl().createResource(uri));
		return ((org.ifmc.qms.topic.DocumentRoot) resource.getContents().get(0)).getTopic();
	}

	/**
	 * Public, unlike the other loaders. It returns the data model held by the document root rather
	 * than a topic.
	 */
	public org.ifmc.qms.datamodel.Model loadModel(Model projectModel) {
		URI uri = URI.createURI(SessionUtils.getProjectArtifactsURL() + projectModel.getLocation());

		Resource resource = this.load(new DatamodelResourceFactoryImpl().createResource(uri));
		return ((org.ifmc.qms.datamodel.DocumentRoot) resource.getContents().get(0)).getModel();

	}

	/**
	 * Loads with no options. An IOException is only logged and the resource is still returned, so
	 * callers go on with whatever contents it holds.
	 */
	private Resource load(Resource resource) {
		try {
			resource.load(Collections.EMPTY_MAP);
		} catch (IOException e) {
			LogUtils.log("resource.load: " + e.getMessage(), "KH", e);
		}
		return resource;
	}

	/**
	 * Each create helper adds a document to rs only when its file is missing, and the loop below
	 * then saves what was added.
	 */
	public void createTopicResources(org.ifmc.qms.project.Topic projectTopic) {
		// Create Resource Set
		ResourceSet rs = new ResourceSetImpl();

		// Create TopicModel Resource
		this.createTopicResource(rs, projectTopic);

		// Create Edit Resource
		this.createEditResource(rs, projectTopic);

		// Only topics get a measure document. createModelResources has no such step.
		this.createMeasureResource(rs, projectTopic);

		// Create Skip Resource
		this.createSkipResource(rs, projectTopic);

		// Save Resources
		try {
			// The set is new and is filled only by the create helpers, so files that already exist
			// are not rewritten here.
			List<Resource> resources = rs.getResources();
			for (Resource r : resources) {
				// Saves with default options. The first save that throws ends the loop, leaving
				// later resources unsaved, and the error goes to ExceptionHandler.
				r.save(null);
			}
		} catch (Exception e) {
			ExceptionHandler.handleException(e, true);
		}
	}

	/**
	 * Same flow for a model, except that the model document itself is saved inside
	 * createModelResource and not through rs.
	 */
	public void createModelResources(Model projectModel) {
		try {
			// Create Resource Set
			ResourceSet rs = new ResourceSetImpl();

			// Create Model Resource
			this.createModelResource(rs, projectModel);

			// Create Edit Resource
			this.createEditResource(rs, projectModel);

			// Create Skip Resource
			this.createSkipResource(rs, projectModel);

			// Save Resources
			List<Resource> resources = rs.getResources();
			for (Resource r : resources) {
				r.save(null);
			}
		} catch (Exception e) {
			ExceptionHandler.handleException(e, true);
		}
	}

	/**
	 * The version is read from the containing TimePeriod, so the project topic must sit in a
	 * TimePeriod with a version set, or the cast or toString fails.
	 */
	private void createTopicResource(ResourceSet rs, org.ifmc.qms.project.Topic projectTopic) {
		File file = this.getLocationRelative(projectTopic.getLocation());
		if (!file.exists()) {
			URI uri = URI.createFileURI(file.toString());
			Resource resource = rs.createResource(uri);
			org.ifmc.qms.topic.DocumentRoot root = TopicFactory.eINSTANCE.createDocumentRoot();
			resource.getContents().add(root);
			org.ifmc.qms.topic.Topic t = TopicFactory.eINSTANCE.createTopic();
			root.setTopic(t);
			t.setName(projectTopic.getName());
			t.setVersion(((TimePeriod) projectTopic.eContainer()).getVersion().toString());
		}
	}

	/**
	 * Unlike the other helpers, this one never adds its resource to rs and saves it directly, so
	 * the save loop in createModelResources does not see it.
	 */
	private void createModelResource(ResourceSet rs, Model projectModel) throws IOException {
		File file = this.getLocationRelative(projectModel.getLocation());
		if (!file.exists()) {
			URI uri = URI.createFileURI(file.toString());
			Resource resource = new DatamodelResourceFactoryImpl().createResource(uri);

			org.ifmc.qms.datamodel.DocumentRoot root = DatamodelFactory.eINSTANCE.createDocumentRoot();
			org.ifmc.qms.datamodel.Model m = DatamodelFactory.eINSTANCE.createModel();
			root.setModel(m);
			// The Model object itself, not the document root, becomes the resource's top-level
			// content.
			resource.getContents().add(root.getModel());
			m.setName(projectModel.getName());
			resource.save(Collections.EMPTY_MAP);

		}
	}

	/**
	 * A topic's edit document takes the topic name as its code, plus the version of the enclosing
	 * TimePeriod.
	 */
	private void createEditResource(ResourceSet rs, org.ifmc.qms.project.Topic projectTopic) {
		Edit edit = projectTopic.getEdit();
		if (edit == null) {
			return;
		}
		File file = this.getLocationRelative(edit.getLocation());

		if (!file.exists()) {
			URI uri = URI.createFileURI(file.toString());
			Resource resource = rs.createResource(uri);
			org.ifmc.qms.edit.DocumentRoot root = EditFactory.eINSTANCE.createDocumentRoot();
			resource.getContents().add(root);
			org.ifmc.qms.edit.Topic t = EditFactory.eINSTANCE.createTopic();
			root.setTopic(t);
			t.setCode(projectTopic.getName());
			t.setVersion(((TimePeriod) projectTopic.eContainer()).getVersion().toString());
		}
	}

	/**
	 * The model variant sets only the code and no version.
	 */
	private void createEditResource(ResourceSet rs, Model projectModel) {
		Edit edit = projectModel.getEdit();
		if (edit == null) {
			return;
		}
		File file = this.getLocationRelative(edit.getLocation());

		if (!file.exists()) {
			URI uri = URI.createFileURI(file.toString());
			Resource resource = rs.createResource(uri);
			org.ifmc.qms.edit.DocumentRoot root = EditFactory.eINSTANCE.createDocumentRoot();
			resource.getContents().add(root);
			org.ifmc.qms.edit.Topic t = EditFactory.eINSTANCE.createTopic();
			root.setTopic(t);
			t.setCode(projectModel.getName());
		}
	}

	/**
	 * The Measures root is attached through setTopic. Its code and version come from the topic, as
	 * for edits.
	 */
	private void createMeasureResource(ResourceSet rs, org.ifmc.qms.project.Topic projectTopic) {
		Measure measure = projectTopic.getMeasure();
		if (measure == null) {
			return;
		}
		File file = this.getLocationRelative(measure.getLocation());

		if (!file.exists()) {
			URI uri = URI.createFileURI(file.toString());
			Resource resource = rs.createResource(uri);
			org.ifmc.qms.measure.DocumentRoot root = MeasureFactory.eINSTANCE.createDocumentRoot();
			resource.getContents().add(root);
			org.ifmc.qms.measure.Measures t = MeasureFactory.eINSTANCE.createMeasures();
			root.setTopic(t);
			t.setCode(projectTopic.getName());
			t.setVersion(((TimePeriod) projectTopic.eContainer()).getVersion().toString());
		}
	}

	/**
	 * Skip documents for a topic follow the edit pattern: name as code, TimePeriod version.
	 */
	private void createSkipResource(ResourceSet rs, org.ifmc.qms.project.Topic projectTopic) {
		Skip skip = projectTopic.getSkip();
		if (skip == null) {
			return;
		}
		File file = this.getLocationRelative(skip.getLocation());

		if (!file.exists()) {
			URI uri = URI.createFileURI(file.toString());
			Resource resource = rs.createResource(uri);
			org.ifmc.qms.skip.DocumentRoot root = SkipFactory.eINSTANCE.createDocumentRoot();
			resource.getContents().add(root);
			org.ifmc.qms.skip.Topic t = SkipFactory.eINSTANCE.createTopic();
			root.setTopic(t);
			t.setCode(projectTopic.getName());
			t.setVersion(((TimePeriod) projectTopic.eContainer()).getVersion().toString());
		}
	}

	/**
	 * The model variant sets only the code.
	 */
	private void createSkipResource(ResourceSet rs, Model projectModel) {
		Skip skip = projectModel.getSkip();
		if (skip == null) {
			return;
		}
		File file = this.getLocationRelative(skip.getLocation());

		if (!file.exists()) {
			URI uri = URI.createFileURI(file.toString());
			Resource resource = rs.createResource(uri);
			org.ifmc.qms.skip.DocumentRoot root = SkipFactory.eINSTANCE.createDocumentRoot();
			resource.getContents().add(root);
			org.ifmc.qms.skip.Topic t = SkipFactory.eINSTANCE.createTopic();
			root.setTopic(t);
			t.setCode(projectModel.getName());
		}
	}

	/**
	 * The exists checks in the create helpers depend on the artifacts URL string being usable as a
	 * file system path.
	 */
	private File getLocationRelative(String location) {
		return new File(SessionUtils.getProjectArtifactsURL() + location);
	}

	/**
	 * Changes only the name used in log messages. Loads always read
	 * ProjectUtils.getCurrentProject.
	 */
	public void setProject(String name) {
		this.applicationName = name;
	}

	/**
	 * No loaded state is kept, so there is nothing to release.
	 */
	@Override
	public void unloadModelResources(String modelName) {
		
	}

	/**
	 * Likewise empty, because topic loads keep nothing between calls.
	 */
	@Override
	public void unloadTopicResources(String topicName, Date startDate, Date endDate) {
		
	}

	
	/**
	 * Uses a fresh WorkspaceResourceManager bound to the application name. Its exceptions
	 * propagate to the caller.
	 */
	private QMSProjectResources loadWorkspaceResources(String topicName, Date startDate, Date endDate) throws Exception {
		WorkspaceResourceManager workspaceResourceManager = new WorkspaceResourceManager();
		workspaceResourceManager.setProject(APPPlugin.appName());
		return workspaceResourceManager.loadTopicResources(topicName, startDate, endDate);
	}
	
	/**
	 * Adds to coreTopic whatever workspaceTopic has that it lacks. Categories match by
	 * description, questions by name inside a matched category, and rules by name; on a match the
	 * core entry is kept. Example: workspace category A holding q1 and q2, merged into core A
	 * holding q1, leaves core A with q1 and q2.
	 */
	private static void mergeWorkspaceTopicWithCoreTopic(org.ifmc.qms.topic.Topic workspaceTopic, org.ifmc.qms.topic.Topic coreTopic) {
		
		if (workspaceTopic == null || coreTopic == null) {
			return;
		}
		
		// Merge Categories
		List<Category> workspaceCategories = workspaceTopic.getCategory();
		// Additions are collected during the scan and applied afterwards with a single addAll per
		// list.
		List<Category> categoriesToBeAdded = new ArrayList<Category>();
		
		for (Category workspaceCategory : workspaceCategories) {
			Category coreCategory = DataModelUtil.getCategory(coreTopic, workspaceCategory.getDescription());
			if (coreCategory != null) {
				
				// Merge Questions inside the category
				List<Question> workspaceQuestions = workspaceCategory.getQuestion();
				List<Question> questionsToBeAdded = new ArrayList<Question>();
				
				for (Question workspaceQuestion : workspaceQuestions) {
					// A workspace question whose name already exists in the matched core category
					// is dropped.
					Question coreQuestion = DataModelUtil.getQuestion(coreCategory, workspaceQuestion.getName());
					if ( coreQuestion == null ) {
						questionsToBeAdded.add(workspaceQuestion);
					}
				}
				
				if ( !questionsToBeAdded.isEmpty() ) {
					coreCategory.getQuestion().addAll(questionsToBeAdded);
				}
			} else {
				// A category with no core counterpart by description is added whole, with all its
				// questions.
				categoriesToBeAdded.add(workspaceCategory);
			}
		}
		
		if ( !categoriesToBeAdded.isEmpty() ) {
			coreTopic.getCategory().addAll(categoriesToBeAdded);
		}
		
		// Merge Rules
		List<Rule> workspaceRules = workspaceTopic.getRule();
		List<Rule> rulesToBeAdded = new ArrayList<Rule>();
		
		for ( Rule workspaceRule : workspaceRules) {
			// Rules are matched by name against the whole core topic, not per category.
			boolean hasRuleInCoreTopic = TopicModelUtil.hasRule ( coreTopic, workspaceRule.getName());
			
			if ( !hasRuleInCoreTopic ) {
				rulesToBeAdded.add(workspaceRule);
			}
		}
		
		if (!rulesToBeAdded.isEmpty()) {
			coreTopic.getRule().addAll(rulesToBeAdded);
		}
	}


}
