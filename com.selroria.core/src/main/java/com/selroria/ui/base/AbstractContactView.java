package com.selroria.ui.base;

import com.selroria.core.model.Contact;

/** A view showing one contact. */
public abstract class AbstractContactView {
	public Contact contact;

	/**
	 * Only rebuilds. The contact field is read as it stands.
	 */
	public void refresh() {
		rebuild();
	}

	protected abstract void rebuild();
}
