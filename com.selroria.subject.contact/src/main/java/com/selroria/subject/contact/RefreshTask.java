/*
 * Decides, on the UI thread, whether a change event touches the entity shown by a
 * ContactDetailView and refreshes it if so. It walks every change group, skipping null or empty
 * ones and any change that is not an EntityChange.
 */
package com.selroria.subject.contact;

import com.selroria.core.change.ChangeEvent;
import com.selroria.core.change.ChangeGroup;
import com.selroria.core.change.EntityChange;

import java.util.Collection;
import java.util.Iterator;

class RefreshTask implements Runnable {
	final ContactDetailView			owner;
	private final ChangeEvent	changeEvent;
	
	RefreshTask(ContactDetailView aContactDetailView, ChangeEvent aChangeEvent) {
		owner = aContactDetailView;
		changeEvent = aChangeEvent;
	}
	
	public void run() {
		Collection groups = changeEvent.getGroups();
		Iterator itr = groups.iterator();
		Collection changes;
		ChangeGroup group;
		EntityChange change;
		while(itr.hasNext()) {
			changes = null;
			group = (ChangeGroup)itr.next();
			changes = group.getChanges();
			if (changes == null || changes.isEmpty()) {
				continue;
			}
			Iterator itrc = changes.iterator();
			while(itrc.hasNext()) {
				Object o = itrc.next();
				if (o instanceof EntityChange) {
					 change = (EntityChange)o;
					 // Matches by identity, not equals, against the owner's current entity.
					 if (change.getEntity() == owner.entity ) {
						 owner.refresh();
						 // Leaves only this group, so an event with two groups each holding a
						 // change to the shown entity refreshes twice.
						 break;
					 }
				}
				
			}
		
		}
	}
}
