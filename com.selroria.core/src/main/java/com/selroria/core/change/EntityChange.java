/*
 * Wraps one changed entity; listeners read it back through `getEntity`.
 */
package com.selroria.core.change;

import com.selroria.core.model.Entity;

/** A change of one entity. */
public class EntityChange {
	private final Entity entity;

	public EntityChange(Entity entity) {
		this.entity = entity;
	}

	public Entity getEntity() {
		return entity;
	}
}
