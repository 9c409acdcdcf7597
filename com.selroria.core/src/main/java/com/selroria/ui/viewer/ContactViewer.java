/*
 * Works as a JFace selection listener and passes the first selected element to setContact, which
 * subclasses implement.
 */
package com.selroria.ui.viewer;

import com.selroria.core.model.ContactEntity;

import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;

/** Shows the contact first selected in a viewer. */
public abstract class ContactViewer implements ISelectionChangedListener {
	public ContactEntity contact;

	public void selectionChanged(SelectionChangedEvent event) {
		ISelection selection = event.getSelection();
		if (selection instanceof IStructuredSelection) {
			Object first = ((IStructuredSelection)selection).getFirstElement();
			// Empty selections and elements that are not contacts are ignored, so the shown
			// contact stays as it was.
			if (first instanceof ContactEntity) {
				setContact((ContactEntity)first);
			}
		}
	}

	public abstract void setContact(ContactEntity contact);

	public abstract void dispose();
}
