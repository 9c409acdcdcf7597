/*
 * Shows a model Contact in the standard details widget, with no style bits.
 */
package com.selroria.ui.contact;

import com.selroria.core.model.Contact;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;

/** The details of a contact. */
public class ContactComposite extends ContactDetailsWidget {
	public ContactComposite(Composite parent, Contact contact) {
		super(parent, SWT.NONE, contact);
	}
}
