/*
 * Runs the dialler popup window, which swaps one shell between two screens: a filterable contact
 * list and the details of one chosen contact. setShell must run before either screen can be shown,
 * because it stores the shell that both screens draw on and builds the list. The shown
 * double-click listener calls showContactDetails, which replaces the list with a subject panel
 * plus a manage link and a Back button, and Back calls buildLayout again. Each switch first
 * disposes all of the shell's children. When the frame is disposed, the title image and the
 * details panel are released and the tray is told that the dialler closed.
 */
package com.selroria.subject.details;

import com.selroria.common.IActivatablePager;
import com.selroria.common.Pager;
import com.selroria.common.TrayService;
import com.selroria.internal.common.FacilityNotFoundException;
import com.selroria.internal.common.FacilityRegistry;
import com.selroria.ui.common.HelpLink;
import com.selroria.ui.common.HintManagerLocator;
import com.selroria.ui.common.IHintManager;
import com.selroria.ui.common.ShellPage;
import com.selroria.ui.common.util.FontUtil;
import com.selroria.ui.common.util.ImageUtil;
import com.selroria.ui.common.util.UIUtil;
import com.selroria.ui.contact.ContactFilterBar;
import com.selroria.ui.window.PopupWindow;

import java.util.ArrayList;

import org.apache.log4j.Logger;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Hyperlink;

public class DiallerView extends PopupWindow implements ShellPage, DisposeListener {

  /**
   * Per-instance logger, used in this class only for the warning when the hint manager is missing.
   */
  Logger logger = Logger.getLogger(DiallerView.class);

  /**
   * Shell that both screens draw on; it stays null until setShell runs, and showContactDetails and
   * the Back button both read it.
   */
  Shell shell = null;

  protected static final String ACTIVATOR = "activator";

  private Image titleImage;

  /**
   * Details panel of the current details screen; it is null until a contact is first shown, and it
   * is disposed together with the window.
   */
  private SubjectPanel recordPanel;

  /**
   * Contact list viewer, recreated by every buildLayout call; showContactDetails reads its
   * selection, so the list must have been built first.
   */
  DetailsTableViewer contactsViewer;

  /**
   * 
   * @see
   * com.selroria.ui.common.ShellPage#initialize
   * (org.eclipse.swt.widgets.Shell)
   */
  public void initialize(Shell theShell) {
    // ready stays false while the window is created and is set again only once the title and the
    // dispose listener are in place.
    ready = false;
    create(theShell.getDisplay(), SWT.SHELL_TRIM, true, true);
    setTitle("Quellix Smart Dialler");

    // Listening for the frame's disposal lets widgetDisposed free the title image and report the
    // closed state.
    frame.addDisposeListener(this);
    titleImage = ImageUtil.getCommonImage("selroria16.png");
    setTitleImage(titleImage);
    ready = true;
    // moveAbove(null) puts the passed shell on top of its siblings before it is activated.
    theShell.moveAbove(null);
    theShell.setActive();
  }

  /**
   * 
   * @see com.selroria.ui.common.ShellPage#deactivate
   */
  public void deactivate() {
    // DO NOTHING
  }

  /**
   * 
   * @see
   * com.selroria.ui.common.ShellPage#setPager
   * (com.selroria.common.Pager)
   */
  public void setPager(Pager pan) {
    // DO NOTHING
  }

  /**
   * 
   * @see
   * com.selroria.ui.common.ShellPage#activate
   * ()
   */
  public void activate() {
    // DO NOTHING
  }

  /**
   * Stores the shell and builds the contact list on it
   * @param theShell the shell to use
   */
  public void setShell(Shell theShell) {
    this.shell = theShell;
    buildLayout(theShell);
  }

  /**
   * Replaces the shell content with the contact list
   * @param theShell the shell to fill
   */
  final void buildLayout(Shell theShell) {
    // remove all widgets on the shell
    Control[] children = theShell.getChildren();
    // Disposes every existing child so that the list screen starts on an empty shell, whichever
    // screen was there before.
    for (int i = 0; i < children.length; i++) {
      children[i].dispose();
      children[i] = null;
    }

    // add new shell layout composite
    Composite compo = UIUtil.getToolkit().createComposite(theShell, SWT.NONE);
    compo.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
    compo.setLayout(new FormLayout());

    // add title
    Label nameLabel = UIUtil.getToolkit().createLabel(compo,
        "Quellix Smart Dialer", SWT.NONE);
    nameLabel.setFont(FontUtil.getDescriptionBoldFont());

    // add help label
    HelpLink helpLink = new HelpLink(compo,
        "selroria_screens:welcome_to_selroria&s=tray#items_in_the_system_tray");

    // build form layout
    FormData formData = null;

    formData = new FormData();
    // The title sits 10 pixels below the top of the header composite at its left edge, while the
    // help link is pinned to the top, 10 pixels in from the right edge.
    formData.top = new FormAttachment(0, 10);
    formData.left = new FormAttachment(0, 0);
    nameLabel.setLayoutData(formData);

    formData = new FormData();
    formData.top = new FormAttachment(0, 0);
    formData.right = new FormAttachment(100, -10);
    helpLink.setLayoutData(formData);

    // The viewer is created on the shell itself rather than in the header composite, so it lies
    // outside the form layout and takes its size from the grid data below.
    contactsViewer = new DetailsTableViewer(this, theShell, SWT.NONE);
    GridData filterGD = null;

    filterGD = new GridData();
    // Fixed size hint of 350 by 500 pixels for the list.
    filterGD.heightHint = 500;
    filterGD.widthHint = 350;

    this.contactsViewer.getControl().setLayoutData(filterGD);

    // The filter bar is tied to the new viewer and stretches across the header from edge to edge,
    // directly under the title label.
    Composite filterBar = new ContactFilterBar(compo, SWT.NONE, contactsViewer);
    filterBar.setLayout(new RowLayout());

    FormData topFormData = new FormData();
    topFormData.top = new FormAttachment(nameLabel, 0);
    topFormData.left = new FormAttachment(0, 0);
    topFormData.right = new FormAttachment(100, 0);
    filterBar.setLayoutData(topFormData);
  }

  /**
   * Replaces the shell content with the details of the selected contact
   */
  final void showContactDetails() {
    // Reads the row picked in the list; with no selection the list screen stays as it is and
    // nothing is disposed.
    IStructuredSelection selection = (IStructuredSelection) this.contactsViewer
        .getViewer().getSelection();

    if (selection == null || selection.isEmpty()) {
      return;
    }
    // remove all widgets on the shell
    Control[] children = shell.getChildren();
    // Once a contact is selected, the list widgets are disposed so that the shell holds only the
    // details screen.
    for (int i = 0; i < children.length; i++) {
      children[i].dispose();
      children[i] = null;
    }

    // creates and layout the details panel
    this.recordPanel = new SubjectPanelFactory().createPanel(shell);

    // Any earlier panel's composite was a child of the shell, so the loop above has already
    // disposed it; the list's selection is then handed to the new panel as a selection event.
    recordPanel
        .selectionChanged(new SelectionChangedEvent(
            this.contactsViewer.getViewer(), selection));

    FormToolkit toolkit = UIUtil.getToolkit();
    Composite detailsPanel = recordPanel.getControl();

    // remove bottom attachment from the details widget
    // to make space for the new link
    FormData formData = (FormData) recordPanel.getContactDetails()
        .getLayoutData();
    // Clearing the bottom attachment frees the space below the details widget; otherwise the
    // widget would stay stretched to 10 pixels above the bottom edge, where the link and the
    // button now go.
    formData.bottom = null;

    // attach link under the details widget
    Hyperlink manageLink = toolkit.createHyperlink(detailsPanel,
        "Manage this contact's details.", SWT.WRAP);
    manageLink.addHyperlinkListener(new ContactsPanelLinkAdapter(selection));
    formData = new FormData();
    // The link sits at the bottom left and the Back button at the bottom right, both 10 pixels
    // above the panel's bottom edge.
    formData.bottom = new FormAttachment(100, -10);
    formData.left = new FormAttachment(0, 0);
    manageLink.setLayoutData(formData);

    Button button = new Button(detailsPanel, SWT.FLAT);
    button.setText("Back...");
    // Back rebuilds the contact list on the same shell.
    button.addSelectionListener(new BackButtonListener(this));
    formData = new FormData();
    formData.bottom = new FormAttachment(100, -10);
    formData.right = new FormAttachment(100, 0);
    button.setLayoutData(formData);

    // fix tab order
    ArrayList tab = new ArrayList();
    // The new tab list keeps the panel's current order and appends the link and then the button;
    // for a panel whose tab list is its message button and details widget, the result is button,
    // details, link, Back.
    Control[] allControls = detailsPanel.getTabList();
    for (int i = 0; i < allControls.length; i++) {
      tab.add(allControls[i]);
    }

    // apply new tab order
    tab.add(manageLink);
    tab.add(button);
    detailsPanel.setTabList((Control[]) tab.toArray(new Control[0]));
    // re-layout the panel and the shell
    detailsPanel.layout(true);
    detailsPanel.update();
    shell.layout(true);
    try {
      // Tells the hint manager that details are on screen; if no hint manager is found yet, a
      // warning is logged and the details stay shown.
      HintManagerLocator.getHintManager().setHintStatus(
          IHintManager.HintStatus.DETAILS_SHOWN);
    } catch (IHintManager.IHintManagerNotFoundException e) {
      logger.warn("Hint manager not ready yet");
    }
  }

  /**
   * Disposes of all the UI resources
   * @param dpe the given DisposeEvent
   * @see
   * org.eclipse.swt.events.DisposeListener
   * #widgetDisposed
   * (org.eclipse.swt.events
   * .DisposeEvent)
   */
  public void widgetDisposed(DisposeEvent dpe) {

    if (!titleImage.isDisposed() && titleImage != null) {
      titleImage.dispose();

      // report the dialler as closed to the tray
      try {
        // The tray is told that the dialler is closed only on the call that disposes the title
        // image, so a second disposal does not report it again.
        getTrayService().setDiallerStatus(
            IActivatablePager.TrayDiallerStatus.CLOSED);
      } catch (FacilityNotFoundException e) {
        // A missing tray service is printed to standard error, and disposal carries on.
        e.printStackTrace();
      }
    }

    // The details panel is disposed only if one was ever shown.
    if (recordPanel != null) {
      recordPanel.dispose();
    }

  }

  private TrayService getTrayService() {
    // Looks up the tray service in the facility registry under its class name on each call and
    // casts the result.
    return (TrayService) FacilityRegistry.getFacility(TrayService.class
        .getName());

  }
}
