/*
 * Adds a check box that narrows a FilteredContactTable to contacts with a member id. Ticking it
 * adds one filter to the table's viewer, and unticking it removes that same filter instance.
 */
package com.selroria.ui.contact;

import com.selroria.common.util.StringUtil;
import com.selroria.core.model.ContactEntity;
import com.selroria.ui.common.util.UIUtil;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;

/** A "Members only" check box that filters the table to members. */
public class ContactFilterBar extends Composite {
	public ContactFilterBar(Composite parent, int style, final FilteredContactTable table) {
		super(parent, style);
		// Adapting to the shared form toolkit gives the bar the same look as the widgets that
		// toolkit creates.
		UIUtil.getToolkit().adapt(this);
		setLayout(new RowLayout());
		// One instance is kept so that removeFilter finds the exact object added earlier, because
		// a new instance would not match.
		final ViewerFilter membersOnly = new ViewerFilter() {
			public boolean select(Viewer viewer, Object parentElement, Object element) {
				// Each element is cast to ContactEntity, so the viewer's input must hold only
				// contacts.
				return !StringUtil.isNull(((ContactEntity)element).getMemberId());
			}
		};
		final Button members = UIUtil.getToolkit().createButton(this, "Members only", SWT.CHECK);
		members.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				if (members.getSelection()) {
					table.getViewer().addFilter(membersOnly);
				} else {
					table.getViewer().removeFilter(membersOnly);
				}
			}
		});
	}
}
