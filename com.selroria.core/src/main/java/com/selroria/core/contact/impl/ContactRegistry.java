/*
 * Keeps one shared list of live panels and gives each new panel the own contact from
 * ContactServices when it registers. One settings object is shared by all callers.
 */
package com.selroria.core.contact.impl;

import com.selroria.core.contact.Contact;
import com.selroria.core.contact.ContactSettings;
import com.selroria.ui.panel.BasePanel;

import java.util.ArrayList;
import java.util.List;

/** Keeps the live panels and hands them the current persona, which is the user. */
public class ContactRegistry {
	private static final ContactRegistry instance = new ContactRegistry();
	private static final ContactSettings settings = new ContactSettings();
	private final List panels = new ArrayList();

	public static ContactRegistry getInstance() {
		return instance;
	}

	public synchronized void register(BasePanel panel) {
		panels.add(panel);
		// Contacts must be loaded first, since getOwnContact throws IllegalStateException when the
		// list is empty.
		panel.setContact(getCurrentContact());
	}

	public synchronized void unregister(BasePanel panel) {
		panels.remove(panel);
	}

	public static Contact getCurrentContact() {
		return ContactServices.getOwnContact();
	}

	public static ContactSettings getCurrentSettings() {
		return settings;
	}
}
