/*
 * Supplies the my-details page to whatever asks for a SubjectPage; createPage delegates to
 * createMyDetails.
 */
package com.selroria.subject.contact;

import com.selroria.subject.SubjectPage;
import com.selroria.subject.SubjectPageFactory;

import org.eclipse.swt.widgets.Composite;

public class MyDetailsFactory implements SubjectPageFactory {

	public MyDetailsSubject createMyDetails(Composite parent) {
		return new MyDetailsSubject(parent);
	}

	public SubjectPage createPage(Composite parent) {
		return createMyDetails(parent);
	}

}
