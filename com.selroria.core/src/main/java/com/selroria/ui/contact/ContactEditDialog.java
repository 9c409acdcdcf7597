/*
 * Edits one contact in a dialog: the personal details panel fills the content area, and Save
 * closes the dialog only when that panel's commit succeeds.
 */
package com.selroria.ui.contact;

import com.selroria.core.contact.Contact;
import com.selroria.core.model.ContactEntity;
import com.selroria.ui.contact.personal.PersonalDetailsPanel;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;

/** A contact dialog that edits the contact; Save commits and closes. */
public class ContactEditDialog extends ContactDialog {
	private PersonalDetailsPanel panel;

	public ContactEditDialog(Display display, ContactEntity contact) {
		super(display, contact);
	}

	protected void createContents(Composite area) {
		// The inherited contact field is cast to Contact, so it must hold that type or this line
		// throws ClassCastException.
		panel = new PersonalDetailsPanel(area, (Contact)contact);
	}

	protected void createButtons(Composite row) {
		createButton(row, "Save").addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// A blank name makes commit return false, so the dialog stays open for correction.
				if (panel.commit()) {
					close();
				}
			}
		});
	}
}
