package com.selroria.core.contact.impl;

import com.selroria.core.change.ListenerSupport;

/** The update notifier, and the change support under its other name. */
public class ContactNotifiers {
	private static final ListenerSupport updateNotifier = new ListenerSupport();

	private ContactNotifiers() {
	}

	/**
	 * Same instance as ContactServices.getChangeSupport(), so a listener added through either gets
	 * fireChange events.
	 */
	public static ListenerSupport getUpdateNotifier() {
		return updateNotifier;
	}

	public static ListenerSupport getChangeNotifier() {
		return ContactServices.getChangeSupport();
	}
}
