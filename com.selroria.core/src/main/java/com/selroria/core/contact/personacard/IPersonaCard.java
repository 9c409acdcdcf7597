package com.selroria.core.contact.personacard;

/** A persona card of a contact. */
public interface IPersonaCard {
	/**
	 * True once the card is marked deleted.
	 */
	boolean isDeleted();

	String getLabel();
}
