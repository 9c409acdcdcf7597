package com.selroria.core.change;

import java.util.Collection;

/** A change notification made of ChangeGroups. */
public class ChangeEvent {
	private final Collection groups;

	/**
	 * Kept as given, not copied; listeners cast its elements to ChangeGroup.
	 */
	public ChangeEvent(Collection groups) {
		this.groups = groups;
	}

	public Collection getGroups() {
		return groups;
	}
}
