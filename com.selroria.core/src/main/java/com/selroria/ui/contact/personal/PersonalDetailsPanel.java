/*
 * Creates no composite of its own. Every label and text goes straight into the parent in creation
 * order, so the name comes first and the persona last. commit is the only place that writes the
 * text back to the contact, and it notifies ContactServices. showIdentitySet only changes the
 * persona label.
 */
package com.selroria.ui.contact.personal;

import com.selroria.common.util.StringUtil;
import com.selroria.core.contact.Contact;
import com.selroria.core.contact.impl.ContactServices;
import com.selroria.core.identiset.IdentitySet;
import com.selroria.ui.common.util.UIUtil;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 * Edits a contact's own values in its parent's two-column grid: a label and a text per value,
 * then the persona shown.
 */
public class PersonalDetailsPanel {
	private final Composite parent;
	private final Contact contact;
	private final FormToolkit toolkit;
	private final Text name;
	private final Text phone;
	private final Text email;
	private final Text tags;
	private final Label persona;

	public PersonalDetailsPanel(Composite parent, Contact contact) {
		this.parent = parent;
		this.contact = contact;
		toolkit = UIUtil.getToolkit();
		// The order of these calls sets the row order in the parent's grid.
		name = addText("Name", contact.getPersonalIdentifier());
		phone = addText("Phone", contact.getPhone());
		email = addText("Email", contact.getEmail());
		tags = addText("Tags", contact.getTags());
		toolkit.createLabel(parent, "Persona");
		persona = toolkit.createLabel(parent, "");
		persona.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		// This runs after all the texts exist, so the parent draws the toolkit's borders around
		// each of them.
		toolkit.paintBordersFor(parent);
	}

	private Text addText(String label, String value) {
		toolkit.createLabel(parent, label);
		// A null value starts as an empty field, and after commit it is stored as an empty string,
		// not null.
		Text text = toolkit.createText(parent, value == null ? "" : value, SWT.SINGLE);
		GridData data = new GridData(SWT.FILL, SWT.CENTER, true, false);
		// The width hint gives a preferred width of 200 pixels, and FILL with horizontal grab
		// still lets the text widen.
		data.widthHint = 200;
		text.setLayoutData(data);
		return text;
	}

	/** Writes the values into the contact and reports the change; false when the name is blank. */
	public boolean commit() {
		// When this returns false, nothing is written and no change is fired, so the contact is
		// left untouched.
		if (StringUtil.isNull(name.getText())) {
			return false;
		}
		contact.setPersonalIdentifier(name.getText().trim());
		contact.setPhone(phone.getText().trim());
		contact.setEmail(email.getText().trim());
		contact.setTags(tags.getText().trim());
		// The change is fired after all four setters, so listeners see the whole edit at once.
		ContactServices.fireChange(contact);
		return true;
	}

	public void showIdentitySet(IdentitySet identitySet) {
		persona.setText(identitySet == null || identitySet.getLabel() == null ? "" : identitySet.getLabel());
		// The layout runs again because the label's new text can need a different width.
		parent.layout(true);
	}
}
