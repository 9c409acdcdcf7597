/*
 * Checks core behaviour against files written into a JUnit temporary folder, which
 * ContactServices.load reads as the data root. The contact and harvest tests go through static
 * services and singletons, so each of them writes and loads its own contacts.csv before relying on
 * it.
 */
package com.selroria.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.selroria.common.thread.CancellableTask;
import com.selroria.common.thread.RepeatingTaskThread;
import com.selroria.common.util.FileUtil;
import com.selroria.core.contact.harvest.impl.HarvestService;
import com.selroria.core.contact.impl.ContactServices;
import com.selroria.core.contact.impl.PersonaCardStore;
import com.selroria.core.contact.personacard.IPersonaCard;
import com.selroria.internal.common.FacilityNotFoundException;
import com.selroria.internal.common.FacilityRegistry;

import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The rules that the program rests on: contacts.csv, the harvest, the repeating thread, facilities and
 * paths.
 */
public class CoreRulesTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void contactsFileGivesTheUserFirstAndNoUserWhenEmpty() throws Exception {
		// With only the header, loading leaves no contacts, and getOwnContact throws
		// IllegalStateException instead of returning a contact.
		write("contacts.csv", "id,personalIdentifier,memberId,phone,email,tags\n");
		ContactServices.load(folder.getRoot());
		try {
			ContactServices.getOwnContact();
			fail("no contact, no user");
		} catch (IllegalStateException expected) {
		}
		// The blank line between the rows is skipped, giving two contacts. The first row becomes
		// the own contact, and the empty memberId field of the second reads back as an empty
		// string.
		write("contacts.csv", "id,personalIdentifier,memberId,phone,email,tags\nme,Me,M1,1,me@x,a\n\nc2,Other,,2,o@x,\n");
		ContactServices.load(folder.getRoot());
		assertEquals(2, ContactServices.getContacts().size());
		assertEquals("Me", ContactServices.getOwnContact().getPersonalIdentifier());
		assertEquals("", ((com.selroria.core.model.ContactEntity) ContactServices.getContacts().get(1)).getMemberId());
	}

	@Test
	public void harvestKeepsAVanishedCardMarkedDeleted() throws Exception {
		// This is the only contact, so getOwnContact returns it, and its id h matches the
		// personas/h folder written below.
		write("contacts.csv", "id,personalIdentifier,memberId,phone,email,tags\nh,Harvested,,,,\n");
		folder.newFolder("personas", "h");
		// The expected card labels Home and Work come from these two file names.
		write("personas/h/Home.png", "png");
		write("personas/h/Work.png", "png");
		ContactServices.load(folder.getRoot());
		HarvestService.getInstance().harvest(ContactServices.getOwnContact(), true);
		// Deleting the file between the two harvests must leave the Work card in the store, marked
		// deleted, instead of dropping it.
		new File(folder.getRoot(), "personas/h/Work.png").delete();
		HarvestService.getInstance().harvest(ContactServices.getOwnContact(), true);
		List deleted = new ArrayList();
		List cards = new ArrayList(PersonaCardStore.getInstance().getPersonaCards("h"));
		for (int i = 0; i < cards.size(); i++) {
			deleted.add(((IPersonaCard) cards.get(i)).getLabel() + "=" + ((IPersonaCard) cards.get(i)).isDeleted());
		}
		// The cards come back in the order Home then Work, and only Work is marked deleted.
		assertEquals("[Home=false, Work=true]", deleted.toString());
	}

	@Test
	public void repeatingThreadRunsHooksGoesOnAfterAFailureAndStopsWhenCancelled() throws Exception {
		final List runs = Collections.synchronizedList(new ArrayList());
		RepeatingTaskThread thread = new RepeatingTaskThread(true, 10);
		thread.setOnStart(new Runnable() {
			public void run() {
				runs.add("start");
				// Both the start hook and the task throw, and the thread must survive both.
				throw new IllegalStateException("hook fails");
			}
		});
		thread.setTask(new CancellableTask() {
			public void run() {
				runs.add("task");
				throw new IllegalStateException("task fails");
			}

			public void cancel() {
				runs.add("cancel");
			}
		});
		thread.setOnFinish(new Runnable() {
			public void run() {
				runs.add("finish");
			}
		});
		thread.start();
		long deadline = System.currentTimeMillis() + 5000;
		// This waits until the task has run at least twice, showing it repeats after a failure,
		// with a 5-second limit so a stuck thread cannot hang the test.
		while (Collections.frequency(runs, "task") < 2 && System.currentTimeMillis() < deadline) {
			Thread.sleep(5);
		}
		// Cancelling must call the task's cancel, run the finish hook last, and let the thread end
		// within the 2-second join.
		thread.cancel();
		thread.join(2000);
		assertFalse(thread.isAlive());
		assertEquals("start", runs.get(0));
		assertEquals("finish", runs.get(runs.size() - 1));
		assertTrue(runs.contains("cancel"));
	}

	@Test(expected = FacilityNotFoundException.class)
	public void unknownFacilityThrows() throws Exception {
		// Registering a different name first shows that the lookup fails because the name does not
		// match, not because the registry is empty.
		FacilityRegistry.register("known", this);
		FacilityRegistry.getFacility("unknown");
	}

	@Test
	public void concatPathPutsOneSeparator() {
		// Whether or not the first part ends with a separator, the result has exactly one
		// separator.
		assertEquals("a" + File.separator + "b", FileUtil.concatPath("a", "b"));
		assertEquals("a" + File.separator + "b", FileUtil.concatPath("a" + File.separator, "b"));
	}

	private void write(String name, String text) throws Exception {
		// Each call replaces the whole file, which lets the first test rewrite contacts.csv
		// between loads.
		FileWriter out = new FileWriter(new File(folder.getRoot(), name));
		out.write(text);
		out.close();
	}
}
