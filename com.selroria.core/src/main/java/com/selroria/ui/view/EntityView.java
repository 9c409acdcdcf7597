/*
 * refresh only calls rebuild, so subclasses put all of their redraw work in rebuild.
 */
package com.selroria.ui.view;

import com.selroria.core.model.Entity;

/** A view showing one entity. */
public abstract class EntityView {
	public Entity entity;

	public void refresh() {
		rebuild();
	}

	protected abstract void rebuild();

	public abstract void showEntity(Entity entity);
}
