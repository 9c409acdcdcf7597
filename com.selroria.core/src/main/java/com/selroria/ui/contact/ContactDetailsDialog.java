/*
 * Each call opens a fresh ContactDialog for the contact on the default display.
 */
package com.selroria.ui.contact;

import com.selroria.core.model.ContactEntity;
import com.selroria.ui.common.util.UIUtil;

/** Opens a contact dialog. */
public class ContactDetailsDialog {
	public void open(ContactEntity contact) {
		new ContactDialog(UIUtil.getTheDisplay(), contact).open();
	}
}
