package com.selroria.core.event;

import com.selroria.core.model.Contact;

/** A receiver bound to one contact object. */
public class ContactReceiver implements Receiver {
	private final Contact contact;

	/**
	 * The contact is fixed for the receiver's whole life.
	 */
	public ContactReceiver(Contact contact) {
		this.contact = contact;
	}

	public Contact getContact() {
		return contact;
	}
}
