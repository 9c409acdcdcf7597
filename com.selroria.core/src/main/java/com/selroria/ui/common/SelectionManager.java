/*
 * Takes the first element of a structured selection and, when it is an Entity, passes it to each
 * EntityView registered with the selection support of ContactServices.
 */
package com.selroria.ui.common;

import com.selroria.core.contact.impl.ContactServices;
import com.selroria.core.model.Entity;
import com.selroria.ui.view.EntityView;

import org.eclipse.jface.viewers.IStructuredSelection;

/** Hands a selected entity to every EntityView of the selection support. */
public class SelectionManager {
	private static final SelectionManager instance = new SelectionManager();

	public static SelectionManager getInstance() {
		return instance;
	}

	public void setSelection(IStructuredSelection selection) {
		// Null selections are ignored, as is any first element that is not an Entity, which
		// includes the null first element of an empty selection.
		if (selection == null || !(selection.getFirstElement() instanceof Entity)) {
			return;
		}
		Entity entity = (Entity)selection.getFirstElement();
		Object[] listeners = ContactServices.getSelectionSupport().getListeners();
		for (int i = 0; i < listeners.length; i++) {
			if (listeners[i] instanceof EntityView) {
				((EntityView)listeners[i]).showEntity(entity);
			}
		}
	}
}
