/*
 * Keeps each contact's persona cards in `PersonaCardStore` in step with the png files on disk, and
 * notifies update listeners when they change. `harvest` works once per contact id unless forced.
 * The comparison and store update run in `merge` under this object's lock, and the update naming
 * the contact is published after the lock is released.
 */
package com.selroria.core.contact.harvest.impl;

import com.selroria.core.contact.impl.ContactNotifiers;
import com.selroria.core.contact.impl.ContactServices;
import com.selroria.core.contact.impl.PersonaCardStore;
import com.selroria.core.event.ContactReceiver;
import com.selroria.core.event.Update;
import com.selroria.core.event.UpdateItem;
import com.selroria.core.event.UpdateListener;
import com.selroria.core.identiset.IdentitySet;
import com.selroria.core.model.Contact;

import java.io.File;
import java.io.FileFilter;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

/** Reads the persona cards of a contact from <data dir>/personas/<contact id>/*.png. */
public class HarvestService {
	private static final Logger logger = Logger.getLogger(HarvestService.class);
	private static final HarvestService instance = new HarvestService();
	/**
	 * Ids already harvested, guarded by this object. The set is never cleared, so an unforced
	 * harvest repeats nothing for the life of the process.
	 */
	private final Set harvested = new HashSet();

	public static HarvestService getInstance() {
		return instance;
	}

	public void harvest(Contact contact, boolean force) {
		String contactId = contact.getId();
		// The update is published outside the lock: listeners may wait for the UI thread, which may harvest too.
		synchronized (this) {
			// `add` returns false for an id seen before. The id is recorded even when the merge
			// then finds no change.
			if (!harvested.add(contactId) && !force) {
				return;
			}
			// No change means no update, so a forced harvest over unchanged files publishes
			// nothing.
			if (!merge(contactId)) {
				return;
			}
		}
		List receivers = new ArrayList();
		receivers.add(new ContactReceiver(contact));
		List items = new ArrayList();
		items.add(new UpdateItem(receivers));
		Update update = new Update(items);
		// Works on a snapshot of the listeners; entries that are not `UpdateListener`s are
		// skipped.
		Object[] listeners = ContactNotifiers.getUpdateNotifier().getListeners();
		for (int i = 0; i < listeners.length; i++) {
			if (listeners[i] instanceof UpdateListener) {
				((UpdateListener)listeners[i]).onUpdate(update);
			}
		}
	}

	/** Merges the files into the stored cards; stores them and returns true when they changed. */
	private boolean merge(String contactId) {
		File dir = new File(new File(ContactServices.getDataDir(), "personas"), contactId);
		File[] files = dir.listFiles(new FileFilter() {
			public boolean accept(File file) {
				return file.isFile() && file.getName().endsWith(".png");
			}
		});
		// `listFiles` gives null when the directory is missing or unreadable. That case is treated
		// as no files, which marks every stored card deleted.
		if (files == null) {
			files = new File[0];
		}
		// Sorting by path makes new cards be added in file-name order.
		Arrays.sort(files);
		Map found = new LinkedHashMap();
		for (int i = 0; i < files.length; i++) {
			// Drops the four characters of ".png": "Home.png" gives label "Home" and card id
			// "<contactId>/Home".
			String label = files[i].getName().substring(0, files[i].getName().length() - 4);
			byte[] data = null;
			try {
				data = Files.readAllBytes(files[i].toPath());
			} catch (IOException e) {
				// An unreadable file keeps null data. A matching card is then left unchanged, and
				// no new card is made for it.
				logger.error("Cannot read persona card " + files[i], e);
			}
			found.put(contactId + "/" + label, new Object[] { label, data });
		}
		boolean changed = false;
		List cards = new ArrayList();
		Iterator i = PersonaCardStore.getInstance().getPersonaCards(contactId).iterator();
		while (i.hasNext()) {
			IdentitySet card = (IdentitySet)i.next();
			// Removing each match leaves only files with no stored card in `found`.
			Object[] file = (Object[])found.remove(card.getId());
			if (file == null) {
				// A card whose file is gone is marked deleted but kept in the list.
				if (!card.isDeleted()) {
					card.setDeleted(true);
					changed = true;
				}
			} else if (file[1] != null && (card.isDeleted() || !Arrays.equals((byte[])file[1], card.getImageData()))) {
				card.setImageData((byte[])file[1]);
				card.setDeleted(false);
				changed = true;
			}
			cards.add(card);
		}
		// Each remaining readable file becomes a new card, appended after the existing ones.
		for (i = found.entrySet().iterator(); i.hasNext();) {
			Map.Entry e = (Map.Entry)i.next();
			Object[] file = (Object[])e.getValue();
			if (file[1] != null) {
				cards.add(new IdentitySet((String)e.getKey(), (String)file[0], (byte[])file[1]));
				changed = true;
			}
		}
		// The store is written only when something changed.
		if (changed) {
			PersonaCardStore.getInstance().setPersonaCards(contactId, cards);
		}
		return changed;
	}
}
