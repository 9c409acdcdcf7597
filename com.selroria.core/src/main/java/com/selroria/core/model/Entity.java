package com.selroria.core.model;

/** A model object with an id. */
public class Entity implements SubjectModel {
	/**
	 * Null until setId is called.
	 */
	private String id;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}
}
