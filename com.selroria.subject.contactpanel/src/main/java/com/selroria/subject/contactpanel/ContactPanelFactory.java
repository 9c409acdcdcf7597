/*
 * Creates ContactPanel instances for a parent composite and returns them through the generic
 * PanelFactory contract as SubjectPanel.
 */
package com.selroria.subject.contactpanel;

import com.selroria.subject.PanelFactory;
import com.selroria.subject.SubjectPanel;

import org.eclipse.swt.widgets.Composite;

	public class ContactPanelFactory implements PanelFactory{

		public ContactPanel createContactPanel(Composite parent) {
			return new ContactPanel(parent);
		}

		public SubjectPanel createPanel(Composite parent) {
			return createContactPanel(parent);
		}
		
	}
