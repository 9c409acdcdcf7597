/*
 * Adds a Personas row to the inherited contact details. It lists the labels of the contact's
 * persona cards that are not marked deleted, joined by commas.
 */
package com.selroria.ui.contact;

import com.selroria.core.contact.impl.PersonaCardStore;
import com.selroria.core.contact.personacard.IPersonaCard;
import com.selroria.core.model.Contact;

import java.util.Iterator;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;

/** The details of a contact and the labels of its persona cards that are not deleted. */
public class ContactSummary extends ContactDetailsWidget {
	public ContactSummary(Composite parent, Contact contact) {
		super(parent, SWT.NONE, contact);
		StringBuffer labels = new StringBuffer();
		// With no contact the row is still added, with empty text.
		if (contact != null) {
			Iterator cards = PersonaCardStore.getInstance().getPersonaCards(contact.getId()).iterator();
			while (cards.hasNext()) {
				IPersonaCard card = (IPersonaCard)cards.next();
				if (!card.isDeleted()) {
					// The separator goes before every label except the first, so Home and Work
					// give "Home, Work".
					labels.append(labels.length() == 0 ? "" : ", ").append(card.getLabel());
				}
			}
		}
		addRow("Personas").setText(labels.toString());
	}
}
