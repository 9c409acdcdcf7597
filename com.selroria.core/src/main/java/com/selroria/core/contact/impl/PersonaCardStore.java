/*
 * Maps a contact id to a private copy of its persona cards. Access is synchronized on the store,
 * so reads and replacements do not interleave.
 */
package com.selroria.core.contact.impl;

import com.selroria.core.contact.personacard.IPersonaCard;
import com.selroria.core.identiset.IdentitySet;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** The persona cards of each contact id, as the harvest stored them. */
public class PersonaCardStore {
	private static final PersonaCardStore instance = new PersonaCardStore();
	private final Map cards = new HashMap();

	public static PersonaCardStore getInstance() {
		return instance;
	}

	public synchronized Collection getPersonaCards(String contactId) {
		Collection c = (Collection)cards.get(contactId);
		// An unknown id gives the shared empty list; otherwise the caller gets a read-only view of
		// the stored copy.
		return c == null ? Collections.EMPTY_LIST : Collections.unmodifiableCollection(c);
	}

	public byte[] getImageData(IPersonaCard card) {
		// Works only for cards that are IdentitySet instances; any other card throws
		// ClassCastException.
		return ((IdentitySet)card).getImageData();
	}

	public synchronized void setPersonaCards(String contactId, Collection cards) {
		this.cards.put(contactId, new ArrayList(cards));
	}
}
