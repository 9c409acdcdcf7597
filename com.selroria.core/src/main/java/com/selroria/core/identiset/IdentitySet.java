/*
 * Carries a persona's fixed id and label plus mutable image bytes and a deleted flag, and serves
 * as its own persona card through IPersonaCard.
 */
package com.selroria.core.identiset;

import com.selroria.core.contact.personacard.IPersonaCard;

/** A persona of a contact, which is also its card. */
public class IdentitySet implements IPersonaCard {
	private final String id;
	private final String label;
	private byte[] imageData;
	private boolean deleted;

	public IdentitySet(String id, String label, byte[] imageData) {
		this.id = id;
		this.label = label;
		// The array reference is stored as given, so later changes the caller makes to it show
		// here.
		this.imageData = imageData;
	}

	public String getId() {
		return id;
	}

	public String getLabel() {
		return label;
	}

	public byte[] getImageData() {
		return imageData;
	}

	public void setImageData(byte[] imageData) {
		this.imageData = imageData;
	}

	public boolean isDeleted() {
		return deleted;
	}

	public void setDeleted(boolean deleted) {
		this.deleted = deleted;
	}
}
