/*
 * Shows a contact's details with the phone and email as clickable links, and keeps the display
 * current by listening to ContactServices change events. Each link takes the place of a value
 * label inherited from the details widget. setInput copies that label's text into the link and
 * builds a tel: or mailto: target. When an event holds an EntityChange for the shown entity, the
 * pane runs setInput again on the UI thread, and it unregisters from the change support when
 * disposed.
 */
package com.selroria.ui.subject;

import com.selroria.common.util.StringUtil;
import com.selroria.core.change.ChangeEvent;
import com.selroria.core.change.ChangeGroup;
import com.selroria.core.change.ChangeListener;
import com.selroria.core.change.EntityChange;
import com.selroria.core.contact.Contact;
import com.selroria.core.contact.LinkHandler;
import com.selroria.core.contact.impl.ContactServices;
import com.selroria.core.model.ContactEntity;
import com.selroria.ui.contact.ContactDetailsWidget;

import java.util.Iterator;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.forms.events.HyperlinkAdapter;
import org.eclipse.ui.forms.events.HyperlinkEvent;
import org.eclipse.ui.forms.widgets.Hyperlink;

/**
 * A contact's details with links for the phone (tel:) and the email (mailto:) handed to the link
 * handler; shows the contact again when a change names it.
 */
public class SubjectPane extends ContactDetailsWidget implements ChangeListener, DisposeListener {
	private final Display display;
	private final LinkHandler handler;
	private Hyperlink phoneLink;
	private Hyperlink emailLink;

	public SubjectPane(Composite parent, Contact contact, LinkHandler handler) {
		super(parent, SWT.NONE, contact);
		this.display = parent.getDisplay();
		this.handler = handler;
		// Any setInput call made before both links exist skips them through the null check, and
		// the explicit setInput call below fills them once they are built.
		phoneLink = createLink(phoneValue);
		emailLink = createLink(emailValue);
		setInput(contact);
		// Registration comes after the links are filled and is undone in widgetDisposed; without
		// that step the change support would keep calling a disposed pane.
		ContactServices.getChangeSupport().addListener(this);
		addDisposeListener(this);
	}

	/** A link in place of the value label, which stays hidden. */
	private Hyperlink createLink(Label value) {
		Hyperlink link = toolkit.createHyperlink(this, "", SWT.NONE);
		link.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		// moveBelow places the link just after its value label among the parent's children, and
		// that order sets its place in the layout.
		link.moveBelow(value);
		showControl(value, false);
		link.addHyperlinkListener(new HyperlinkAdapter() {
			public void linkActivated(HyperlinkEvent e) {
				// When the link has no target, or there is no handler, a click does nothing.
				if (e.getHref() != null && handler != null) {
					handler.handleLink((String)e.getHref());
				}
			}
		});
		return link;
	}

	public void setInput(ContactEntity contact) {
		super.setInput(contact);
		if (phoneLink != null) {
			// The links read the labels that super.setInput has just filled, so the super call
			// must come first.
			showLink(phoneLink, "tel:", phoneValue.getText());
			showLink(emailLink, "mailto:", emailValue.getText());
			layout(true);
		}
	}

	private static void showLink(Hyperlink link, String scheme, String value) {
		link.setText(value);
		// When StringUtil.isNull reports the value as null, the link gets no href and clicks are
		// ignored; otherwise "555 1234" gives "tel:555 1234", with the value passed on as it is.
		link.setHref(StringUtil.isNull(value) ? null : scheme + value);
	}

	public void changed(ChangeEvent event) {
		for (Iterator groups = event.getGroups().iterator(); groups.hasNext();) {
			Iterator changes = ((ChangeGroup)groups.next()).getChanges().iterator();
			while (changes.hasNext()) {
				Object change = changes.next();
				// The comparison is by identity, so only the exact object shown counts, not an
				// equal copy. One match is enough, so the method returns at the first one.
				if (change instanceof EntityChange && ((EntityChange)change).getEntity() == input) {
					showAgain();
					return;
				}
			}
		}
	}

	private void showAgain() {
		// Once the display is disposed, asyncExec would throw, so nothing is scheduled.
		if (display.isDisposed()) {
			return;
		}
		// asyncExec runs the update on the UI thread, whichever thread the event came from.
		display.asyncExec(new Runnable() {
			public void run() {
				// The pane can be disposed between scheduling and running, so it is checked again
				// here.
				if (!isDisposed()) {
					setInput(input);
				}
			}
		});
	}

	public void widgetDisposed(DisposeEvent e) {
		ContactServices.getChangeSupport().removeListener(this);
	}
}
