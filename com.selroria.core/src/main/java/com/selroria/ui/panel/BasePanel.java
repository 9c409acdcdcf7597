/*
 * Base for panels that hold one contact, set through setContact.
 */
package com.selroria.ui.panel;

public abstract class BasePanel {
	protected com.selroria.core.model.Contact contact;

	public abstract void setContact(com.selroria.core.model.Contact contact);
}
