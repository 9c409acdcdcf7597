package com.selroria.subject.contact;

import com.selroria.core.change.ChangeEvent;
import com.selroria.core.change.ChangeGroup;
import com.selroria.core.change.EntityChange;

import java.util.Collection;
import java.util.Iterator;

/**
 * Refreshes the owner once per change group that holds an EntityChange for the owner's current
 * entity.
 */
class RefreshTask implements Runnable {
	final ContactDetailView			owner;
	private final ChangeEvent	changeEvent;
	
	RefreshTask(ContactDetailView aContactDetailsView, ChangeEvent aPNCE) {
		owner = aContactDetailsView;
		changeEvent = aPNCE;
	}
	
	public void run() {
		Collection cc = changeEvent.getGroups();
		Iterator itr = cc.iterator();
		Collection chgs;
		ChangeGroup pp;
		EntityChange aff;
		while(itr.hasNext()) {
			chgs = null;
			pp = (ChangeGroup)itr.next();
			chgs = pp.getChanges();
			// Groups with null or empty change lists are skipped.
			if (chgs == null || chgs.isEmpty()) {
				continue;
			}
			Iterator itrc = chgs.iterator();
			while(itrc.hasNext()) {
				Object o = itrc.next();
				if (o instanceof EntityChange) {
					 aff = (EntityChange)o;
					 if (aff.getEntity() == owner.entity ) {
						 owner.refresh();
						 // One matching change is enough for this group; the break leaves only the
						 // inner loop, so later groups can refresh again.
						 break;
					 }
				}
				
			}
		
		}
	}
}
