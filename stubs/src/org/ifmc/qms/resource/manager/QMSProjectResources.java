// Stand-in for the QMS framework.
package org.ifmc.qms.resource.manager;

import org.ifmc.qms.datamodel.Model;
import org.ifmc.qms.measure.Measures;
import org.ifmc.qms.topic.Topic;

public class QMSProjectResources {

	private Topic topic;
	private org.ifmc.qms.skip.Topic skip;
	private org.ifmc.qms.edit.Topic edit;
	private Measures measure;
	private Model model;

	public Topic getTopic() {
		return topic;
	}

	public void setTopic(Topic topic) {
		this.topic = topic;
	}

	public org.ifmc.qms.skip.Topic getSkip() {
		return skip;
	}

	public void setSkip(org.ifmc.qms.skip.Topic skip) {
		this.skip = skip;
	}

	public org.ifmc.qms.edit.Topic getEdit() {
		return edit;
	}

	public void setEdit(org.ifmc.qms.edit.Topic edit) {
		this.edit = edit;
	}

	public Measures getMeasure() {
		return measure;
	}

	public void setMeasure(Measures measure) {
		this.measure = measure;
	}

	public Model getModel() {
		return model;
	}

	public void setModel(Model model) {
		this.model = model;
	}
}
