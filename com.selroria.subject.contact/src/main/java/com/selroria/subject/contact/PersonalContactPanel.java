/*
 * Personal details panel for the user's own contact, used by the my-details page.
 */
package com.selroria.subject.contact;

import com.selroria.core.contact.Contact;
import com.selroria.ui.contact.personal.PersonalDetailsPanel;

import org.eclipse.swt.widgets.Composite;

public class PersonalContactPanel extends PersonalDetailsPanel {
	public PersonalContactPanel(Composite parent, Contact selfContact) {
		super(parent, selfContact);
	}
}
