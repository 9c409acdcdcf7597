package com.selroria.ui.contact;

import com.selroria.core.model.ContactEntity;
import com.selroria.ui.common.util.FontUtil;
import com.selroria.ui.common.util.UIUtil;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.forms.widgets.FormToolkit;

/** Two columns of label and value showing a contact's details. */
public class ContactDetailsWidget extends Composite {
	private static final String TITLE = "title";

	protected final FormToolkit toolkit;
	protected ContactEntity input;
	protected Label nameValue;
	protected Label memberValue;
	protected Label phoneValue;
	protected Label emailValue;
	protected Label tagsValue;

	public ContactDetailsWidget(Composite parent, int style, ContactEntity contact) {
		super(parent, style);
		toolkit = UIUtil.getToolkit();
		toolkit.adapt(this);
		// With two columns, each addRow call fills one line: the name, then the value.
		setLayout(new GridLayout(2, false));
		// The rows must exist before setInput runs below.
		nameValue = addRow("Name");
		memberValue = addRow("Member id");
		phoneValue = addRow("Phone");
		emailValue = addRow("Email");
		tagsValue = addRow("Tags");
		setInput(contact);
	}

	/** Adds a row with the name and returns its (empty) value label. */
	protected Label addRow(String name) {
		Label title = toolkit.createLabel(this, name);
		title.setFont(FontUtil.getDescriptionBoldFont());
		Label value = toolkit.createLabel(this, "");
		value.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		// setRowVisible finds the name label through this key.
		value.setData(TITLE, title);
		return value;
	}

	/** Shows the contact's values (null as ""). */
	public void setInput(ContactEntity contact) {
		// A null contact shows every row empty.
		input = contact;
		show(nameValue, contact == null ? null : contact.getPersonalIdentifier());
		show(memberValue, contact == null ? null : contact.getMemberId());
		show(phoneValue, contact == null ? null : contact.getPhone());
		show(emailValue, contact == null ? null : contact.getEmail());
		show(tagsValue, contact == null ? null : contact.getTags());
		// Re-lays out because the text lengths may have changed.
		layout(true);
	}

	public void setTagsVisible(boolean visible) {
		setRowVisible(tagsValue, visible);
		layout(true);
	}

	/** Shows or hides (and excludes from the layout) the value and its name label. */
	protected void setRowVisible(Control value, boolean visible) {
		// The value must come from addRow, or it has no title label.
		showControl((Control)value.getData(TITLE), visible);
		showControl(value, visible);
	}

	/** Shows or hides the control and excludes it from the layout while hidden. */
	protected static void showControl(Control control, boolean visible) {
		Object data = control.getLayoutData();
		// Other layout data is replaced by a fresh GridData, because only GridData can exclude.
		if (!(data instanceof GridData)) {
			data = new GridData();
			control.setLayoutData(data);
		}
		((GridData)data).exclude = !visible;
		control.setVisible(visible);
	}

	private static void show(Label label, String text) {
		label.setText(text == null ? "" : text);
	}
}
