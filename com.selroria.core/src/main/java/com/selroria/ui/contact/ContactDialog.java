/*
 * Builds a shell titled with the contact's name, a two-column content area, and a right-aligned
 * button row that ends in Close. open calls createContents and then createButtons, so subclasses
 * add content and buttons by overriding those hooks. open returns at once without running an event
 * loop.
 */
package com.selroria.ui.contact;

import com.selroria.core.model.ContactEntity;
import com.selroria.ui.common.util.UIUtil;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

/**
 * A window (not blocking) showing a contact, with a Close button. Subclasses fill the two-column
 * area and add their own buttons.
 */
public class ContactDialog {
	protected final Display display;
	protected final ContactEntity contact;
	protected Shell shell;

	public ContactDialog(Display display, ContactEntity contact) {
		this.display = display;
		this.contact = contact;
	}

	public void open() {
		// Each call of open makes a new shell and overwrites this field, so close only reaches the
		// latest shell.
		shell = new Shell(display, SWT.DIALOG_TRIM);
		String name = contact == null ? null : contact.getPersonalIdentifier();
		// A null contact or a null name gives an empty title.
		shell.setText(name == null ? "" : name);
		shell.setLayout(new GridLayout());
		Composite area = UIUtil.getToolkit().createComposite(shell);
		area.setLayout(new GridLayout(2, false));
		area.setLayoutData(new GridData(GridData.FILL_BOTH));
		createContents(area);
		Composite row = new Composite(shell, SWT.NONE);
		row.setLayout(new RowLayout());
		row.setLayoutData(new GridData(SWT.END, SWT.CENTER, true, false));
		createButtons(row);
		// Added after createButtons, so Close is always the last button in the row.
		createButton(row, "Close").addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				close();
			}
		});
		// Sizes the shell to its content's preferred size before showing it.
		shell.pack();
		shell.open();
	}

	/** Fills the two-column area; here with the contact's details. */
	protected void createContents(Composite area) {
		ContactDetailsWidget details = new ContactDetailsWidget(area, SWT.NONE, contact);
		// The details widget spans both columns of the area.
		details.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 2, 1));
	}

	/** Adds buttons before Close; here none. */
	protected void createButtons(Composite row) {
	}

	protected Button createButton(Composite row, String text) {
		Button button = new Button(row, SWT.PUSH);
		button.setText(text);
		return button;
	}

	protected void close() {
		if (shell != null && !shell.isDisposed()) {
			shell.close();
		}
	}
}
