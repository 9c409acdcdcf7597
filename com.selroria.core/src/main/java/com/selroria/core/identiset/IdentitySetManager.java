/*
 * Finds one of the own contact's personas by id among the cards stored for that contact.
 */
package com.selroria.core.identiset;

import com.selroria.core.contact.Contact;
import com.selroria.core.contact.harvest.impl.HarvestService;
import com.selroria.core.contact.impl.ContactServices;
import com.selroria.core.contact.impl.PersonaCardStore;

import java.util.Iterator;

/** Finds the user's own personas. */
public class IdentitySetManager {
	public IdentitySet findIdentitySet(String id) {
		Contact own = ContactServices.getOwnContact();
		// Runs a harvest of the own contact before the store's cards for its id are read.
		HarvestService.getInstance().harvest(own, false);
		Iterator i = PersonaCardStore.getInstance().getPersonaCards(own.getId()).iterator();
		while (i.hasNext()) {
			IdentitySet set = (IdentitySet)i.next();
			// Each card must be an IdentitySet or the cast fails. Returns null when no id matches.
			if (set.getId().equals(id)) {
				return set;
			}
		}
		return null;
	}
}
