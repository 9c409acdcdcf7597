/*
 * Builds a search text above a single-selection table of all contacts from ContactServices, each
 * shown by its personal identifier. The viewer's filter reads the text each time it runs, and
 * every edit to the text refreshes the viewer, so the rows follow the typing. Callers get the
 * viewer to add more filters and the composite to place it in a layout.
 */
package com.selroria.ui.contact;

import com.selroria.core.contact.impl.ContactServices;
import com.selroria.core.model.ContactEntity;
import com.selroria.ui.common.util.UIUtil;

import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

/** The contacts in a single-selection table, filtered by name through the text above it. */
public class FilteredContactTable {
	private final Composite top;
	private final TableViewer viewer;
	protected Text filterText;

	public FilteredContactTable(Composite parent, int style) {
		top = UIUtil.getToolkit().createComposite(parent, style);
		top.setLayout(new GridLayout(1, false));
		filterText = new Text(top, SWT.SEARCH | SWT.BORDER);
		filterText.setMessage("Filter contacts");
		filterText.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		viewer = new TableViewer(top, SWT.SINGLE | SWT.FULL_SELECTION | SWT.BORDER);
		viewer.getControl().setLayoutData(new GridData(GridData.FILL_BOTH));
		viewer.setContentProvider(new ArrayContentProvider());
		viewer.setLabelProvider(new LabelProvider() {
			public String getText(Object element) {
				String name = ((ContactEntity)element).getPersonalIdentifier();
				// A null identifier shows as an empty row label.
				return name == null ? "" : name;
			}
		});
		viewer.addFilter(new ViewerFilter() {
			public boolean select(Viewer v, Object parentElement, Object element) {
				// Matching ignores case and surrounding blanks: the filter " ann " keeps "Joanne"
				// because "joanne" contains "ann", and an empty filter keeps every row.
				String filter = filterText.getText().trim().toLowerCase();
				String name = ((ContactEntity)element).getPersonalIdentifier();
				return filter.length() == 0 || (name != null && name.toLowerCase().indexOf(filter) >= 0);
			}
		});
		filterText.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				// A viewer reapplies its filters only on refresh, so without this call the rows
				// would not change as text is typed.
				viewer.refresh();
			}
		});
		// The input is set last, after the providers and the filter, so the first display is
		// already labelled and filtered.
		viewer.setInput(ContactServices.getContacts());
	}

	public TableViewer getViewer() {
		return viewer;
	}

	public Composite getControl() {
		return top;
	}

	public boolean isEditing() {
		return viewer.isCellEditorActive();
	}

	/** Leaving editing cancels the active cell editor. */
	public void setEditing(boolean editing) {
		// Only leaving editing has an effect; setEditing(true) does nothing.
		if (!editing) {
			viewer.cancelEditing();
		}
	}
}
