/*
 * Subject page showing and editing the user's own personal details. The constructor builds a
 * two-column composite under the given parent and fills it with a PersonalContactPanel for the own
 * contact, so the page is ready as soon as it exists. commit hands off to the panel, and
 * setContext can switch the panel to a named identity set.
 */
package com.selroria.subject.contact;

import com.selroria.core.contact.Contact;
import com.selroria.core.contact.impl.ContactServices;
import com.selroria.core.identiset.IdentitySet;
import com.selroria.subject.SubjectPage;
import com.selroria.ui.common.util.UIUtil;

import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;

public class MyDetailsSubject implements SubjectPage {

	private Composite								top;
	private PersonalContactPanel 					panel;
	
	public MyDetailsSubject(Composite parent) {
		top = UIUtil.getToolkit().createComposite(parent);
		top.setLayoutData(new GridData(GridData.FILL_BOTH));
		top.setLayout(new GridLayout(2, false));
		try {
			Contact self = ContactServices.getOwnContact();
			panel = new PersonalContactPanel(top,self);
		}
		catch (Exception e) {
			// Errors are only printed, leaving an empty composite and a null panel, so commit
			// later returns false.
			e.printStackTrace();
		}
	}



	/**
	 * Returns false when the panel was never built, otherwise the panel's own result.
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
		return "selroria_screens:my_online_personas:my_details";
	}

	/**
	 * Only a String context is used, as an identity set id; unknown ids are ignored, and so is any
	 * id when the panel was never built.
	 */
	public void setContext(Object context) {
		if (context instanceof String) {
			IdentitySet identitySet = ContactServices.getIdentitySetManager().findIdentitySet((String)context);
			if (identitySet != null && panel != null) {
				panel.showIdentitySet(identitySet);
			}
		}
	}


	
}
