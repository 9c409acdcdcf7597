/*
 * Runs each job of the program against the real shared services, which are loaded once per class
 * from the "data" directory in the working directory. Each test builds its widgets in a fresh
 * shell, and the `@After` method disposes every shell of the display, including popups and
 * dialogs. The services, the tray, the hint manager and the harvest service's memory of harvested
 * contacts persist across tests. Tests that change a shared contact or the loaded data therefore
 * restore it in `finally`. Widgets are located by type and text with the `UiTest` helpers, and
 * asynchronous results are awaited by pumping the event loop.
 */
package com.selroria.app;

import static org.junit.Assert.*;

import com.selroria.common.IActivatablePager;
import com.selroria.common.TrayService;
import com.selroria.common.thread.TaskRunner;
import com.selroria.core.change.ChangeEvent;
import com.selroria.core.change.ChangeGroup;
import com.selroria.core.change.ChangeListener;
import com.selroria.core.change.EntityChange;
import com.selroria.core.contact.Contact;
import com.selroria.core.contact.LinkHandler;
import com.selroria.core.contact.harvest.impl.HarvestService;
import com.selroria.core.contact.impl.ContactNotifiers;
import com.selroria.core.contact.impl.ContactRegistry;
import com.selroria.core.contact.impl.ContactServices;
import com.selroria.core.cube.CubeRegistry;
import com.selroria.core.event.Update;
import com.selroria.core.event.UpdateListener;
import com.selroria.core.messagebox.service.impl.SecureMessageFactory;
import com.selroria.internal.common.FacilityRegistry;
import com.selroria.subject.SubjectPage;
import com.selroria.subject.SubjectView;
import com.selroria.subject.contact.ContactDetailFactory;
import com.selroria.subject.contact.CreateContactSubject;
import com.selroria.subject.contact.MyDetailsFactory;
import com.selroria.subject.contactpanel.ContactPanel;
import com.selroria.subject.contactpanel.ContactPanelFactory;
import com.selroria.subject.details.ContactDetailsPageFactory;
import com.selroria.subject.details.DiallerSubjectPanel;
import com.selroria.subject.details.DiallerView;
import com.selroria.subject.details.SubjectPanel;
import com.selroria.subject.details.SubjectPanelFactory;
import com.selroria.subject.view.ContactView;
import com.selroria.subject.view.ViewFactory;
import com.selroria.ui.activecontent.ActiveContentProvider;
import com.selroria.ui.common.HintManager;
import com.selroria.ui.common.HintManagerLocator;
import com.selroria.ui.common.IHintManager;
import com.selroria.ui.common.SelectionManager;
import com.selroria.ui.common.util.ViewUtil;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.widgets.Hyperlink;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * One test per job of the program, through the subjects' factories and views as the start joins them,
 * on the shipped data. c1 is harvested by contactView only.
 */
public class JobsTest extends UiTest {
  /**
   * Registered once in `start`; `diallerPopup` reads and sets its dialler status directly.
   */
  static TrayService tray = new TrayService();
  /**
   * Kept in a field so `diallerPopup` can ask whether the details hint was recorded.
   */
  static HintManager hints = new HintManager();
  Shell shell;
  /**
   * Supplies an empty data directory for `createContact`.
   */
  @Rule
  public TemporaryFolder folder = new TemporaryFolder();

  /**
   * Repeats the application's start-up order: data first, then the tray, hint manager and default
   * cube provider that the subjects look up.
   */
  @BeforeClass
  public static void start() throws Exception {
    ContactServices.load(new File("data"));
    FacilityRegistry.register(TrayService.class.getName(), tray);
    HintManagerLocator.setHintManager(hints);
    CubeRegistry.setDefault(new ActiveContentProvider());
  }

  @Before
  public void open() {
    shell = new Shell(display);
    shell.setLayout(new GridLayout());
  }

  @After
  public void close() {
    // Disposes all shells, not just `shell`, so a dialler popup or message dialog left by one test
    // cannot be found by the next test's searches.
    Shell[] shells = display.getShells();
    for (int i = 0; i < shells.length; i++) shells[i].dispose();
  }

  static Contact contact(int i) {
    // Indexes the loaded list, so each index depends on the row order of the shipped data.
    return (Contact) ContactServices.getContacts().get(i);
  }

  /** Shows the selected contact, refreshes on its change, leaves both supports. */
  @Test
  public void contactDetailView() {
    SubjectView view = new ContactDetailFactory().createView(shell);
    Contact c = contact(3);
    // Selects through `SelectionManager` directly, without a viewer, to show that the view follows
    // that manager.
    SelectionManager.getInstance().setSelection(new StructuredSelection(c));
    get(view.getControl(), Label.class, "Drew Patel");
    // Changes the shared contact in place; `finally` restores the name because later tests look
    // contacts up by it.
    c.setPersonalIdentifier("Drew P.");
    try {
      ContactServices.fireChange(c);
      get(view.getControl(), Label.class, "Drew P.");
    } finally {
      c.setPersonalIdentifier("Drew Patel");
    }
    // Disposing the shell must unregister the view from both the change support and the selection
    // support, which the next two assertions check.
    shell.dispose();
    assertFalse(Arrays.asList(ContactServices.getChangeSupport().getListeners()).contains(view));
    assertFalse(Arrays.asList(ContactServices.getSelectionSupport().getListeners()).contains(view));
  }

  /** Commit changes the own contact and fires, a blank name is refused; setContext shows a persona. */
  @Test
  public void myDetails() {
    // Collects the entity of the first change in the first group of each event.
    final List changed = new ArrayList();
    ChangeListener listener = new ChangeListener() {
      public void changed(ChangeEvent e) {
        ChangeGroup group = (ChangeGroup) e.getGroups().iterator().next();
        changed.add(((EntityChange) group.getChanges().iterator().next()).getEntity());
      }
    };
    Contact me = ContactServices.getOwnContact();
    SubjectPage page = new MyDetailsFactory().createPage(shell);
    Text name = (Text) get(page.getControl(), Text.class, "Alex Morgan");
    ContactServices.getChangeSupport().addListener(listener);
    try {
      name.setText("Alex M.");
      assertTrue(page.commit());
      // A whitespace-only name must be refused. The assertions then check that the name kept by
      // the first commit survives, and that exactly one change event named the own contact.
      name.setText(" ");
      assertFalse(page.commit());
      assertEquals("Alex M.", me.getPersonalIdentifier());
      assertEquals(Arrays.asList(new Object[] {me}), changed);
    } finally {
      ContactServices.getChangeSupport().removeListener(listener);
      me.setPersonalIdentifier("Alex Morgan");
    }
    // A known persona id shows its label; an unknown id leaves the previously shown persona in
    // place.
    page.setContext("me/Home");
    get(page.getControl(), Label.class, "Home");
    page.setContext("me/Nobody");
    get(page.getControl(), Label.class, "Home");
  }

  /** The page shows the editable values and commits them; without an own contact it commits nothing. */
  @Test
  public void createContact() throws Exception {
    CreateContactSubject page = new CreateContactSubject();
    get(page.createContents(shell), Text.class, "Alex Morgan");
    // With the shipped data the first commit succeeds.
    assertTrue(page.commit());
    // A contacts file with only a header row loads no contacts, so there is no own contact and the
    // second page must refuse to commit.
    Files.write(new File(folder.getRoot(), "contacts.csv").toPath(), "id,personalIdentifier,memberId,phone,email,tags\n".getBytes("UTF-8"));
    ContactServices.load(folder.getRoot());
    try {
      page = new CreateContactSubject();
      page.createContents(shell);
      assertFalse(page.commit());
    } finally {
      // Reloads the shipped data even on failure, because every later test depends on it.
      ContactServices.load(new File("data"));
    }
  }

  /** The panel shows the current persona and is registered while alive. */
  @Test
  public void contactPanel() throws Exception {
    ContactPanel panel = (ContactPanel) new ContactPanelFactory().createPanel(shell);
    get(panel.getControl(), Label.class, "Alex Morgan");
    // Reads the registry's private `panels` list by reflection. The same list object is checked
    // again after dispose, which assumes the registry never replaces it.
    Field field = ContactRegistry.class.getDeclaredField("panels");
    field.setAccessible(true);
    List panels = (List) field.get(ContactRegistry.getInstance());
    assertTrue(panels.contains(panel));
    shell.dispose();
    assertFalse(panels.contains(panel));
  }

  /** The header and the user's links; a phone link reaches the link handler. */
  @Test
  public void communicationsPage() {
    Contact me = ContactServices.getOwnContact();
    Composite page = new ContactDetailsPageFactory().createPage(shell).getControl();
    get(page, Label.class, "Your personal communications details:");
    get(page, Hyperlink.class, me.getEmail());
    final List links = new ArrayList();
    // A recording `LinkHandler` stands in for `ContactSettings`, so activating the link launches
    // nothing on the desktop.
    Composite pane = new DiallerSubjectPanel(shell, me, new LinkHandler() {
      public void handleLink(String href) {
        links.add(href);
      }
    });
    // `fire` sends KeyDown with Enter, which activates the hyperlink; the handler must receive
    // "tel:" followed by the phone number.
    fire(get(pane, Hyperlink.class, me.getPhone()), SWT.KeyDown);
    assertEquals(Arrays.asList(new Object[] {"tel:" + me.getPhone()}), links);
  }

  /** Avatar, secure message for a member, card link, invite for a non-member. */
  @Test
  public void diallerPanel() throws Exception {
    Contact me = ContactServices.getOwnContact();
    // Harvests the own contact before the panel is built so its persona cards are in the store.
    HarvestService.getInstance().harvest(me, false);
    SubjectPanel panel = new SubjectPanelFactory().createPanel(shell);
    // The viewer serves only as the source of the selection events.
    TableViewer viewer = new TableViewer(shell);
    panel.selectionChanged(new SelectionChangedEvent(viewer, new StructuredSelection(me)));
    final Composite top = panel.getControl();
    // The avatar image may arrive only after later event-loop turns, so the loop is pumped until
    // the labelled avatar has an image, for at most 10 s.
    waitFor(new Condition() {
      boolean met() {
        Label avatar = (Label) find(top, Label.class, "Quellix member");
        return avatar != null && avatar.getImage() != null;
      }
    });
    boolean card = false;
    // Only direct children of the panel are scanned; any Label carrying an image counts as the
    // card link.
    for (int i = 0; i < top.getChildren().length; i++) {
      card |= top.getChildren()[i] instanceof Label && ((Label) top.getChildren()[i]).getImage() != null;
    }
    assertTrue("card link", card);
    List outbox = SecureMessageFactory.getInstance().getOutbox();
    // The outbox size is recorded before sending, so the check after sending expects exactly one
    // new message at that index.
    int sent = outbox.size();
    fire(get(top, Button.class, "Secure message"), SWT.Selection);
    Control send = null;
    // The message dialog is its own shell, so every shell of the display is searched for its Send
    // button.
    for (int i = 0; send == null && i < display.getShells().length; i++) {
      send = find(display.getShells()[i], Button.class, "Send");
    }
    assertNotNull("no message dialog", send);
    ((Text) get(send.getShell(), Text.class, "")).setText("Hello");
    fire(send, SWT.Selection);
    assertEquals(sent + 1, outbox.size());
    assertEquals("Hello", ((SecureMessageFactory.SecureMessage) outbox.get(sent)).getText());
    // `contact(2)` is expected to be a non-member, for whom the panel shows an invite button
    // instead of a secure message.
    panel.selectionChanged(new SelectionChangedEvent(viewer, new StructuredSelection(contact(2))));
    get(top, Button.class, "Invite...");
  }

  /** Filter, double click to the details, Manage, Back, close; hint DETAILS_SHOWN. */
  @Test
  public void diallerPopup() {
    // Recreates the main window's arrangement: a details view on tab 0, with tab 1 selected, so
    // the test can see the Manage link switch back to tab 0.
    TabFolder folder = new TabFolder(shell, SWT.TOP);
    TabItem item = new TabItem(folder, SWT.NONE);
    Composite page = new Composite(folder, SWT.NONE);
    page.setLayout(new GridLayout());
    item.setControl(page);
    SubjectView view = new ContactDetailFactory().createView(page);
    new TabItem(folder, SWT.NONE);
    folder.setSelection(1);
    ViewUtil.addView("toolbox.ContactsPanel", item);
    // Marks the dialler as open, as the main window's button does, so that closing the popup can
    // be seen to set it to closed.
    tray.setDiallerStatus(IActivatablePager.TrayDiallerStatus.OPEN);
    DiallerView dialler = new DiallerView();
    dialler.initialize(shell);
    Shell popup = dialler.getShell();
    dialler.setShell(popup);
    popup.pack();
    popup.open();
    Table table = (Table) get(popup, Table.class, null);
    // Row 4 is selected before filtering. After the filter "er" leaves two rows, the selection
    // must have moved to row 0.
    table.select(4);
    ((Text) get(popup, Text.class, null)).setText("er");
    assertEquals(2, table.getItemCount());
    assertEquals(0, table.getSelectionIndex());
    // DefaultSelection stands for a double click on the row; it must record the details-shown hint
    // and show the contact in the popup.
    fire(table, SWT.DefaultSelection);
    assertTrue(hints.hasStatus(IHintManager.HintStatus.DETAILS_SHOWN));
    get(popup, Label.class, "Blake Rivera");
    fire(get(popup, Hyperlink.class, "Manage this contact's details."), SWT.KeyDown);
    assertEquals(0, folder.getSelectionIndex());
    get(view.getControl(), Label.class, "Blake Rivera");
    fire(get(popup, Button.class, "Back..."), SWT.Selection);
    // Back must restore the unfiltered list of five rows.
    assertEquals(5, ((Table) get(popup, Table.class, null)).getItemCount());
    popup.close();
    assertEquals(IActivatablePager.TrayDiallerStatus.CLOSED, tray.getDiallerStatus());
  }

  /** The harvest's update refreshes the summary with the personas; a second one publishes none. */
  @Test
  public void contactView() throws Exception {
    final List updates = new ArrayList();
    UpdateListener listener = new UpdateListener() {
      public void onUpdate(Update update) {
        updates.add(update);
      }
    };
    Contact c = contact(1);
    ContactView view = new ViewFactory().createView(shell);
    ContactNotifiers.getUpdateNotifier().addListener(listener);
    // `TaskRunner` runs tasks one at a time in submission order. While this thread holds `gate`,
    // the blocking task cannot finish, and every task queued after it waits too. That makes it
    // safe to assert that the summary lacks the "Public" persona before any background work has
    // run.
    final Object gate = new Object();
    try {
      synchronized (gate) {
        // the harvest waits until the summary is built without the cards
        TaskRunner.getInstance().submit(new Runnable() {
          public void run() {
            synchronized (gate) {}
          }
        });
        view.setContact(c);
        assertNull(find(view.getControl(), Label.class, "Public"));
      }
      // Releasing `gate` lets the queued work run; the event loop is pumped until an update
      // arrives and the summary shows the persona.
      waitFor(updates);
      get(view.getControl(), Label.class, "Public");
      updates.clear();
      // A forced harvest with unchanged files merges nothing, so it must publish no update.
      HarvestService.getInstance().harvest(c, true);
      final List done = new ArrayList();
      // A marker task: once it has run, every task queued earlier has finished, so the update
      // count is final when it is checked.
      TaskRunner.getInstance().submit(new Runnable() {
        public void run() {
          done.add(this);
        }
      });
      waitFor(done);
      assertEquals(0, updates.size());
    } finally {
      ContactNotifiers.getUpdateNotifier().removeListener(listener);
    }
  }
}
