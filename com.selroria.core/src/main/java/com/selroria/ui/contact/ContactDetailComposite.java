package com.selroria.ui.contact;

import com.selroria.core.model.ContactEntity;
import com.selroria.core.model.Entity;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;

/** The details of an entity (shown when it is a contact) that refresh() shows again. */
public class ContactDetailComposite extends ContactDetailsWidget {
	public ContactDetailComposite(Composite parent, Entity entity) {
		// An entity that is not a ContactEntity shows empty rows.
		super(parent, SWT.NONE, entity instanceof ContactEntity ? (ContactEntity)entity : null);
	}

	/**
	 * Re-reads the values of the same input object, so changes made to it show. Does nothing once
	 * disposed.
	 */
	public void refresh() {
		if (!isDisposed()) {
			setInput(input);
		}
	}
}
