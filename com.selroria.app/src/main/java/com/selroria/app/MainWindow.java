/*
 * Builds the main window: a filtered contact table on the left and, on the right, a tab folder
 * with one tab for each view, panel or page that the subjects' factories make, plus a dialler
 * button below the table. A selection in the table reaches `selectionChanged`, which passes it to
 * the selection manager, the dialler panel and the summary view. The "My details" and "New
 * contact" pages each get a Save button that commits the page and then refreshes the table or
 * shows a warning. The constructor opens the shell, and the caller runs the event loop until that
 * shell is disposed.
 */
package com.selroria.app;

import com.selroria.common.IActivatablePager;
import com.selroria.common.TrayService;
import com.selroria.core.contact.harvest.impl.HarvestService;
import com.selroria.core.contact.impl.ContactServices;
import com.selroria.core.contact.impl.PersonaCardStore;
import com.selroria.core.identiset.IdentitySet;
import com.selroria.core.model.Contact;
import com.selroria.subject.SubjectDescriptor;
import com.selroria.subject.SubjectPage;
import com.selroria.subject.contact.ContactDetailFactory;
import com.selroria.subject.contact.CreateContactSubject;
import com.selroria.subject.contact.MyDetailsFactory;
import com.selroria.subject.contactpanel.ContactPanelFactory;
import com.selroria.subject.details.ContactDetailsPageFactory;
import com.selroria.subject.details.DiallerPlugin;
import com.selroria.subject.details.DiallerView;
import com.selroria.subject.details.SubjectPanel;
import com.selroria.subject.details.SubjectPanelFactory;
import com.selroria.subject.view.ContactView;
import com.selroria.subject.view.ViewFactory;
import com.selroria.ui.common.SelectionManager;
import com.selroria.ui.common.util.FontUtil;
import com.selroria.ui.common.util.UIUtil;
import com.selroria.ui.common.util.ViewUtil;
import com.selroria.ui.contact.FilteredContactTable;

import java.util.Iterator;
import java.util.List;

import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.resource.LocalResourceManager;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;

/**
 * The main window: the contacts at the left, and at the right a tab for each view, panel and page
 * that the subjects' factories make.
 */
class MainWindow implements ISelectionChangedListener {

	/**
	 * The window's only shell; the event loop in `ContactsApplication` ends once it is disposed.
	 */
	private final Shell shell;
	private final TabFolder folder;
	/**
	 * Tied to the shell as owner, so images created through it are released when the shell is
	 * disposed, with no explicit dispose call.
	 */
	private final LocalResourceManager resources;
	/**
	 * Kept as a field only because `selectionChanged` forwards each table selection to it.
	 */
	private final SubjectPanel diallerPanel;
	/**
	 * Kept so `selectionChanged` can hand it the first selected contact.
	 */
	private final ContactView contactView;
	/**
	 * Kept so the Save buttons can refresh the table after a successful commit.
	 */
	private final FilteredContactTable contacts;

	MainWindow(Display display, List subjects, final TrayService tray) {
		shell = new Shell(display);
		shell.setText("Contacts");
		// Two columns: the table goes in the first and the folder in the second. Because the
		// folder spans two rows, the dialler button made later falls into the first column of the
		// second row, under the table.
		shell.setLayout(new GridLayout(2, false));
		resources = new LocalResourceManager(JFaceResources.getResources(), shell);

		contacts = new FilteredContactTable(shell, SWT.NONE);
		// The table grabs extra height but not extra width, so at the fixed width hint of 220 the
		// folder takes all the remaining width.
		GridData data = new GridData(SWT.FILL, SWT.FILL, false, true);
		data.widthHint = 220;
		contacts.getControl().setLayoutData(data);
		contacts.getViewer().addSelectionChangedListener(this);

		folder = new TabFolder(shell, SWT.TOP);
		data = new GridData(GridData.FILL_BOTH);
		data.verticalSpan = 2;
		folder.setLayoutData(data);
		// This Details tab must be made first, because the next line registers
		// `folder.getItem(0)`; reordering the `page` calls would register a different tab.
		new ContactDetailFactory().createView(page("Details"));
		ViewUtil.addView("toolbox.ContactsPanel", folder.getItem(0));
		contactView = new ViewFactory().createView(page("Summary"));
		diallerPanel = new SubjectPanelFactory().createPanel(page("Dialler"));
		new ContactPanelFactory().createPanel(page("Persona"));
		// `page` is reused for the two pages that need a Save button appended after their
		// contents.
		Composite page = page("My details");
		SubjectPage myDetails = new MyDetailsFactory().createPage(page);
		// May pass null when the user has no persona card.
		myDetails.setContext(firstPersonaId());
		saveButton(page, myDetails);
		page = page("New contact");
		CreateContactSubject createContact = new CreateContactSubject();
		createContact.createContents(page);
		saveButton(page, createContact);
		new ContactDetailsPageFactory().createPage(page("Communications"));
		listSubjects(page("Subjects"), subjects);

		Button dialler = new Button(shell, SWT.PUSH);
		dialler.setText("Dialler...");
		dialler.setImage(resources.createImage(DiallerPlugin.getImageDescriptor("icons/small.png")));
		dialler.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// Each click builds a new popup parented to the main shell and marks the tray's
				// dialler status as open.
				DiallerView view = new DiallerView();
				view.initialize(shell);
				view.setShell(view.getShell());
				view.getShell().pack();
				view.getShell().open();
				tray.setDiallerStatus(IActivatablePager.TrayDiallerStatus.OPEN);
			}
		});

		// Sized only after every child exists, then opened, so the first layout already includes
		// all the tabs.
		shell.setSize(1000, 680);
		shell.open();
	}

	Shell getShell() {
		return shell;
	}

	/**
	 * Hands the selected contact to the views that show it.
	 */
	public void selectionChanged(SelectionChangedEvent event) {
		// The cast relies on the table viewer always delivering a structured selection.
		IStructuredSelection selection = (IStructuredSelection) event.getSelection();
		SelectionManager.getInstance().setSelection(selection);
		// The panel gets the whole event rather than only the contact.
		diallerPanel.selectionChanged(event);
		// `getFirstElement` is null for an empty selection, so clearing the table selection hands
		// null to the summary view.
		contactView.setContact((Contact) selection.getFirstElement());
	}

	/**
	 * Each call appends one tab, so the order of the calls in the constructor is the order of the
	 * tabs.
	 */
	private Composite page(String title) {
		TabItem item = new TabItem(folder, SWT.NONE);
		item.setText(title);
		Composite page = UIUtil.getToolkit().createComposite(folder);
		page.setLayout(new GridLayout());
		item.setControl(page);
		return page;
	}

	/**
	 * The button is added to the page's own grid after the subject's contents, so it appears last
	 * on that page.
	 */
	private void saveButton(Composite page, final SubjectPage subjectPage) {
		Button save = new Button(page, SWT.PUSH);
		save.setText("Save");
		save.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// A successful commit refreshes the table so it shows the new or changed contact;
				// a failed one leaves the table as it is and warns instead.
				if (subjectPage.commit()) {
					contacts.getViewer().refresh();
				} else {
					MessageBox box = new MessageBox(shell, SWT.ICON_WARNING | SWT.OK);
					box.setMessage("Not saved: the name may not be empty.");
					box.open();
				}
			}
		});
	}

	/**
	 * Each subject's small icon, label and description.
	 */
	private void listSubjects(Composite page, List subjects) {
		// Three columns, so each subject fills exactly one row: icon, bold label, description.
		page.setLayout(new GridLayout(3, false));
		for (Iterator i = subjects.iterator(); i.hasNext();) {
			SubjectDescriptor subject = (SubjectDescriptor) i.next();
			// The icon label is created even when a subject has no small icon, so that the label
			// and description stay in their columns.
			Label icon = UIUtil.getToolkit().createLabel(page, "");
			if (subject.getIconSmall() != null) icon.setImage(resources.createImage(subject.getIconSmall()));
			UIUtil.getToolkit().createLabel(page, subject.getLabel()).setFont(FontUtil.getDescriptionBoldFont());
			UIUtil.getToolkit().createLabel(page, subject.getDescriptionSelf());
		}
	}

	/**
	 * The id of the user's first persona card, or null when the user has none.
	 */
	private static String firstPersonaId() {
		Contact self = ContactServices.getOwnContact();
		// Harvests first so the card store reflects the files on disk. This call is not forced, so
		// after the first harvest of this contact it does nothing.
		HarvestService.getInstance().harvest(self, false);
		Iterator cards = PersonaCardStore.getInstance().getPersonaCards(self.getId()).iterator();
		// Takes the first card in the store's order; an empty list yields null.
		return cards.hasNext() ? ((IdentitySet) cards.next()).getId() : null;
	}
}
