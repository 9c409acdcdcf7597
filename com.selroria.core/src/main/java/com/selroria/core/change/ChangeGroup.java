package com.selroria.core.change;

import java.util.Collection;

/** A group of changes, such as EntityChanges. */
public class ChangeGroup {
	private final Collection changes;

	/**
	 * Kept as given; listeners cast its elements, such as EntityChange.
	 */
	public ChangeGroup(Collection changes) {
		this.changes = changes;
	}

	public Collection getChanges() {
		return changes;
	}
}
