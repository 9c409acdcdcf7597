/*
 * Appends each started chat as a two-element array {contact, text} to one shared list, guarded by
 * the instance lock.
 */
package com.selroria.ui.chat;

import com.selroria.core.model.ContactEntity;

import java.util.ArrayList;
import java.util.List;

/** Records the chats started, each as {contact, opening text}. */
public class ChatManager {
	private static final ChatManager instance = new ChatManager();
	private final List chats = new ArrayList();

	public static ChatManager getInstance() {
		return instance;
	}

	public synchronized void startChat(ContactEntity contact, String text) {
		chats.add(new Object[] {contact, text});
	}
}
