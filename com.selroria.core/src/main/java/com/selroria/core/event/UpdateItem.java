package com.selroria.core.event;

import java.util.Collection;

/** One item of an update, naming its Receivers. */
public class UpdateItem {
	private final Collection receivers;

	/**
	 * The collection is kept as given, not copied.
	 */
	public UpdateItem(Collection receivers) {
		this.receivers = receivers;
	}

	public Collection getReceivers() {
		return receivers;
	}
}
