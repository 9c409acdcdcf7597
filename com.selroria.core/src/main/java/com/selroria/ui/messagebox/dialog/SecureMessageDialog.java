/*
 * Shows a "To" line with the contact's name above a multi-line text area. On Send, it passes the
 * typed text to the secure message model and closes the dialog. The model is fixed at
 * construction, and the contact comes from the inherited field and may be null.
 */
package com.selroria.ui.messagebox.dialog;

import com.selroria.core.messagebox.service.ISecureMessageModel;
import com.selroria.core.model.ContactEntity;
import com.selroria.ui.common.util.UIUtil;
import com.selroria.ui.contact.ContactDialog;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.widgets.FormToolkit;

/** A dialog writing a secure message to the contact; Send hands the text to the model and closes. */
public class SecureMessageDialog extends ContactDialog {
	private final ISecureMessageModel model;
	private Text message;

	public SecureMessageDialog(Display display, ISecureMessageModel model, ContactEntity contact) {
		super(display, contact);
		this.model = model;
	}

	protected void createContents(Composite area) {
		FormToolkit toolkit = UIUtil.getToolkit();
		// A null contact or a null identifier leaves the line as just "To: ".
		String name = contact == null ? null : contact.getPersonalIdentifier();
		// Both this label and the text below span two columns, so each fills a full row of the
		// grid.
		toolkit.createLabel(area, "To: " + (name == null ? "" : name)).setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
		message = toolkit.createText(area, "", SWT.MULTI | SWT.WRAP | SWT.V_SCROLL | SWT.BORDER);
		GridData data = new GridData(SWT.FILL, SWT.FILL, true, true, 2, 1);
		data.widthHint = 320;
		// 320 by 120 pixels is only the preferred size, because FILL with both grabs lets the area
		// grow with the dialog.
		data.heightHint = 120;
		message.setLayoutData(data);
	}

	protected void createButtons(Composite row) {
		createButton(row, "Send").addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// The text goes to the model as typed, even when it is empty. If send throws,
				// close is not reached and the dialog stays open.
				model.send(message.getText());
				close();
			}
		});
	}
}
