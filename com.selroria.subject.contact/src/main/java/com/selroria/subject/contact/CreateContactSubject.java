/*
 * Subject page for creating a new contact. createContents builds a two-column composite and places
 * a CreateContactPanel in it, seeded with the user's own contact. commit passes to the panel,
 * while discard and setContext do nothing.
 */
package com.selroria.subject.contact;

import com.selroria.core.contact.Contact;
import com.selroria.core.contact.impl.ContactServices;
import com.selroria.subject.SubjectPage;
import com.selroria.ui.common.util.UIUtil;

import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;

public class CreateContactSubject implements SubjectPage {

	private Composite						top;
	private	CreateContactPanel				panel;

	
	public CreateContactSubject() {
		super();
	}


	
	/**
	 * Each call replaces top and panel, so only the most recent contents are committed.
	 */
	public Composite createContents(Composite parent) {
		top = UIUtil.getToolkit().createComposite(parent);
		top.setLayoutData(new GridData(GridData.FILL_BOTH));
		top.setLayout(new GridLayout(2, false));
		try {
			Contact self = ContactServices.getOwnContact();
			panel = new CreateContactPanel(top,self);
		}
		catch (Exception e) {
			// A failure to load the own contact or build the panel leaves panel null but still
			// returns top.
			e.printStackTrace();
		}
		return top;
	}


	/**
	 * Returns false when createContents failed to build the panel or was never called.
	 */
	public boolean commit() {
		if (panel != null) return panel.commit();
		return false;
	}

	public void discard() {
	}

	public Composite getControl() {
		return top;
	}

	public String getHelpContextId() {
		return "selroria_screens:contact_manager:my_contacts#create_a_new_contact";
	}

	public void setContext(Object context) {
	}


	
}
