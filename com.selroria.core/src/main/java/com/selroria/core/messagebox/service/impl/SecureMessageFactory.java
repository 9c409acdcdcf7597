package com.selroria.core.messagebox.service.impl;

import com.selroria.core.messagebox.service.ISecureMessageModel;
import com.selroria.core.model.ContactEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Creates secure messages and keeps the sent ones in the outbox. */
public class SecureMessageFactory {
	private static final SecureMessageFactory instance = new SecureMessageFactory();
	// No delivery server is part of this product: a sent message only waits in the outbox.
	private final List outbox = Collections.synchronizedList(new ArrayList());

	public static SecureMessageFactory getInstance() {
		return instance;
	}

	/**
	 * The message has no text until it is sent.
	 */
	public ISecureMessageModel createModel(ContactEntity recipient) {
		return new SecureMessage(recipient);
	}

	/**
	 * A synchronized list. Iterating it needs a synchronized block on the list itself.
	 */
	public List getOutbox() {
		return outbox;
	}

	/** A message to a recipient; its text is set when sent. */
	public static class SecureMessage implements ISecureMessageModel {
		private final ContactEntity recipient;
		private String text;

		SecureMessage(ContactEntity recipient) {
			this.recipient = recipient;
		}

		public ContactEntity getRecipient() {
			return recipient;
		}

		public String getText() {
			return text;
		}

		/**
		 * Sending again overwrites the text and adds the same object again. send("a") then
		 * send("b") leaves two entries, both with text "b".
		 */
		public void send(String text) {
			this.text = text;
			getInstance().outbox.add(this);
		}
	}
}
