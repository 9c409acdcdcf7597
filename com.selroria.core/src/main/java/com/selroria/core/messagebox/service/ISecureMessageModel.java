package com.selroria.core.messagebox.service;

import com.selroria.core.model.ContactEntity;

/** A secure message to one recipient. */
public interface ISecureMessageModel {
	ContactEntity getRecipient();

	/**
	 * Setting the text is what sends the message.
	 */
	void send(String text);
}
