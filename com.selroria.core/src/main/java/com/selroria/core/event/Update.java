package com.selroria.core.event;

import java.util.Collection;

/** An update notification made of UpdateItems. */
public class Update {
	private final Collection items;

	/**
	 * The collection is kept as given, so the caller's later changes show through getItems.
	 */
	public Update(Collection items) {
		this.items = items;
	}

	public Collection getItems() {
		return items;
	}
}
