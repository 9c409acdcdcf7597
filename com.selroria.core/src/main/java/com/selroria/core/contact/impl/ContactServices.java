/*
 * Reads contacts.csv from a data directory into a static contact list, and takes its first row as
 * the user's own contact. Also holds static listener supports for changes and selections, plus one
 * IdentitySetManager. load must run before getOwnContact. fireChange wraps one entity in a
 * single-group ChangeEvent and passes it to each ChangeListener of the change support.
 */
package com.selroria.core.contact.impl;

import com.selroria.core.change.ChangeEvent;
import com.selroria.core.change.ChangeGroup;
import com.selroria.core.change.ChangeListener;
import com.selroria.core.change.EntityChange;
import com.selroria.core.change.ListenerSupport;
import com.selroria.core.contact.Contact;
import com.selroria.core.identiset.IdentitySetManager;
import com.selroria.core.model.Entity;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The contacts of contacts.csv (the first is the user's own) and the change and selection supports. */
public class ContactServices {
	private static List contacts = new ArrayList();
	private static File dataDir;
	private static final ListenerSupport changeSupport = new ListenerSupport();
	private static final ListenerSupport selectionSupport = new ListenerSupport();
	private static final IdentitySetManager identitySetManager = new IdentitySetManager();

	private ContactServices() {
	}

	public static void load(File dir) throws IOException {
		List list = new ArrayList();
		// The file is decoded as UTF-8. A missing file makes FileInputStream throw, and the
		// previous contacts stay in place.
		BufferedReader in = new BufferedReader(new InputStreamReader(new FileInputStream(new File(dir, "contacts.csv")), "UTF-8"));
		try {
			// The first line is the header and is dropped unparsed.
			String line = in.readLine(); // header
			while ((line = in.readLine()) != null) {
				if (line.trim().length() == 0) {
					continue;
				}
				// The -1 limit keeps trailing empty fields, so "7,Ann,,,," gives six fields with
				// four empty strings. A row with fewer than six fields throws
				// ArrayIndexOutOfBoundsException.
				String[] v = line.split(",", -1);
				Contact c = new Contact();
				c.setId(v[0]);
				c.setPersonalIdentifier(v[1]);
				c.setMemberId(v[2]);
				c.setPhone(v[3]);
				c.setEmail(v[4]);
				c.setTags(v[5]);
				list.add(c);
			}
		} finally {
			in.close();
		}
		// Both fields are set only after the whole file has parsed, so a failure midway keeps the
		// old list and directory.
		dataDir = dir;
		contacts = list;
	}

	public static List getContacts() {
		return Collections.unmodifiableList(contacts);
	}

	public static Contact getOwnContact() {
		// The list is empty before load, or when the file holds only a header.
		if (contacts.isEmpty()) {
			throw new IllegalStateException("No contacts loaded");
		}
		return (Contact)contacts.get(0);
	}

	public static File getDataDir() {
		return dataDir;
	}

	public static ListenerSupport getChangeSupport() {
		return changeSupport;
	}

	public static ListenerSupport getSelectionSupport() {
		return selectionSupport;
	}

	public static void fireChange(Entity entity) {
		List changes = new ArrayList();
		changes.add(new EntityChange(entity));
		List groups = new ArrayList();
		groups.add(new ChangeGroup(changes));
		ChangeEvent event = new ChangeEvent(groups);
		// Entries that do not implement ChangeListener are skipped.
		Object[] listeners = changeSupport.getListeners();
		for (int i = 0; i < listeners.length; i++) {
			if (listeners[i] instanceof ChangeListener) {
				((ChangeListener)listeners[i]).changed(event);
			}
		}
	}

	public static IdentitySetManager getIdentitySetManager() {
		return identitySetManager;
	}
}
