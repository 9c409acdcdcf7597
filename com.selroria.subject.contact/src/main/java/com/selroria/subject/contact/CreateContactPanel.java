/*
 * Personal details panel used for entering a new contact, built from the user's own contact.
 */
package com.selroria.subject.contact;

import com.selroria.core.contact.Contact;
import com.selroria.ui.contact.personal.PersonalDetailsPanel;

import org.eclipse.swt.widgets.Composite;

public class CreateContactPanel  extends PersonalDetailsPanel {
	public CreateContactPanel(Composite parent, Contact selfContact) {
		super(parent, selfContact);
	}
}
