/*
 * Supplies the contact-detail view to whatever asks for a SubjectView; createView simply delegates
 * to the typed createContact method.
 */
package com.selroria.subject.contact;

import com.selroria.subject.SubjectView;
import com.selroria.subject.SubjectViewFactory;

import org.eclipse.swt.widgets.Composite;

public class ContactDetailFactory implements SubjectViewFactory {
	
	public ContactDetailView createContactDetail(Composite parent) {
		return new ContactDetailView(parent);
	}

	public SubjectView createView(Composite parent) {
		return createContactDetail(parent);
	}

}
