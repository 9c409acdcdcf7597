package com.selroria.subject.details;

import com.selroria.common.thread.RepeatingTaskThread;
import com.selroria.common.util.StringUtil;
import com.selroria.core.contact.impl.PersonaCardStore;
import com.selroria.core.contact.personacard.IPersonaCard;
import com.selroria.core.model.ContactEntity;
import com.selroria.subject.ISubjectPanel;
import com.selroria.ui.common.AvatarView;
import com.selroria.ui.common.util.ImageLink;
import com.selroria.ui.common.util.ImageUtil;
import com.selroria.ui.common.util.UIUtil;
import com.selroria.ui.contact.ContactDetailsWidget;
import com.selroria.ui.viewer.ContactViewer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import org.apache.log4j.Logger;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.forms.widgets.FormText;
import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 * Shows one contact: a title with avatar, a message or invite button, an optional persona card
 * link and the details widget. Changing the contact rebuilds all of them.
 */
public class SubjectPanel extends ContactViewer implements ISubjectPanel {


  static final Logger logger = Logger
      .getLogger(SubjectPanel.class);

  private Display display;

  /**
   * Main container widget
   */
  Composite top;

  /**
   * Widget containing the contact title
   */
  Label titleLabel;

  private Button messageButton;

  /**
   * Thread that loads the contact's image
   */
  RepeatingTaskThread refreshThread;

  private ContactDetailsWidget contactDetails;

  /**
   * Shows the contact's image
   */
  AvatarView avatarView;

  /**
   * Task used to load the contact's image
   */
  ImageLoadTask imageTask;

  private ImageLink personaLink;

  ArrayList images;

  /**
   * Create a new panel inside the given composite
   * @param parent the composite to create the widget in
   */
  public SubjectPanel(Composite parent) {
    super();

    display = parent.getDisplay();
    final FormToolkit toolkit = UIUtil.getToolkit();
    // Holds the persona card images this panel creates. PanelDisposeListener disposes them along
    // with the title composite.
    images = new ArrayList();

    // creates the main composite
    top = toolkit.createComposite(parent);
    top.setLayoutData(new GridData(GridData.FILL_BOTH));
    top.setLayout(new FormLayout());
  }

  /**
   * Get the control used by this viewer
   * @return the control widget
   */
  public Composite getControl() {
    return this.top;
  }

  /**
   * Sets the displayed contact
   * @param contact the contact to show
   */
  public void setContact(ContactEntity contact) {
    // Rebuilds only for a different contact object. Setting the same instance again, or null when
    // already null, does nothing.
    if (this.contact == null || this.contact != contact) {
      this.contact = contact;
      rebuildControls();
    }
  }

  /**
   * Removes all child widgets
   */
  protected void clearChildren() {
    if (this.top != null && !this.top.isDisposed()) {
      Control[] widgets = this.top.getChildren();

      for (int i = 0; i < widgets.length; i++) {
        // Children that are already disposed, for example by a parent cascade, are skipped.
        if (!widgets[i].isDisposed()) {

          widgets[i].dispose();
          widgets[i] = null;
        }
      }
    }
  }

  /**
   * Trigger a layout refresh
   */
  protected void refreshLayout() {
    this.top.layout();
    this.top.update();
  }

  /**
   * @return the display this viewer is linked to
   */
  protected Display getDisplay() {
    return display;
  }

  /**
   * Rebuilds the record viewer for the selected record
   */
  protected void rebuildControls() {
    // Does nothing once the top composite is gone, so calls arriving after dispose build nothing.
    if (this.top == null || this.top.isDisposed()) {
      return;
    }

    // All old widgets are removed first. With a null contact, the panel is left empty.
    clearChildren();

    FormData formData = null;

    if (this.contact != null) {

      // add an intermediate panel with image avatar and label
      final Composite titleComposite = UIUtil.getToolkit().createComposite(
          top);
      final GridLayout titleLayout = new GridLayout(2, false);
      titleComposite.setLayout(titleLayout);

      // title image
      avatarView = new AvatarView(
          titleComposite, SWT.NONE);
      final GridData imageGridData = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
      avatarView.getControl().setLayoutData(imageGridData);
      avatarView.setVisible(true);

      // Ties cleanup to this composite, so clearChildren on the next rebuild stops the old thread
      // before a new one starts. Images already disposed stay in the list and are skipped later.
      titleComposite.addDisposeListener(new PanelDisposeListener(this));

      // add the contact label text
      FormText title = UIUtil.createText(titleComposite);

      StringBuffer titleText = new StringBuffer();
      titleText.append("<form>");
      titleText.append("<p>");
      titleText.append("<span font=\"medium\" >");
      titleText.append("Dialler for ");
      titleText.append(" </span> ");
      titleText.append(" <span font=\"mediumBold\" color=\"header\">  ");
      // The identifier is escaped because the text is parsed as form markup, with tag parsing
      // enabled in setText.
      titleText.append(UIUtil.escapeAngles(this.contact.getPersonalIdentifier()));
      titleText.append("  </span>");
      titleText.append("</p>");
      titleText.append("</form>");

      title.setText(titleText.toString(), true, true);
      title.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL));

      // start the refresh thread and load the image on the composite
      refreshThread = new RepeatingTaskThread(true, 30000L);
      // The icon is reloaded every 30000 ms, which is 30 seconds. This same task object is reused
      // on every run.
      imageTask = new ImageLoadTask(this);
      refreshThread.setTask(imageTask);
      refreshThread.setOnStart(new RefreshTask(this));
      refreshThread.setOnFinish(new ImageRefreshTask(this));
      refreshThread.start();

      // persona card link
      personaLink = loadPersonaCards(top);

      // create the message button just under the title image
      messageButton = new Button(top, SWT.PUSH);
      messageButton.setEnabled(true);
      messageButton.setAlignment(SWT.CENTER);
      // Contacts with a member id get the secure message action. Others get an invite handled by
      // PersonaOpenListener.
      if (!StringUtil.isNull(contact.getMemberId())) {
        messageButton.setToolTipText("Send a new Quellix Secure Message to this contact");
        messageButton.addSelectionListener(new SecureMessageLinkAdapter(this,
            this.contact));
        messageButton.setText("Secure message");
      } else {
        messageButton
            .setToolTipText("Invite this contact to join quellix or connect with you");
        messageButton.setText("Invite...");
        messageButton.addSelectionListener(new PersonaOpenListener(
            this));
      }

      // add the name composite
      formData = new FormData();
      formData.top = new FormAttachment(0, 0);
      formData.left = new FormAttachment(0, 0);
      formData.right = new FormAttachment(100, 0);
      titleComposite.setLayoutData(formData);

      // place the message button under the title
      formData = new FormData();
      // The button and the persona link both sit 10 pixels under the title, the button at the left
      // and the link at the right.
      formData.top = new FormAttachment(titleComposite, 10);
      formData.left = new FormAttachment(0, 10);
      messageButton.setLayoutData(formData);

      if (personaLink != null) {
        formData = new FormData();
        formData.top = new FormAttachment(titleComposite, 10);
        formData.right = new FormAttachment(100, -10);
        personaLink.getControl().setLayoutData(formData);
      }

      // add the contact details widget
      contactDetails = new ContactDetailsWidget(top, SWT.NONE, contact);

      contactDetails.setTagsVisible(false);

      // display all details
      contactDetails.setInput(contact);

      // apply a formData
      formData = new FormData();
      // Without a persona link, the details go 10 pixels under the button. Otherwise their top
      // sits 20 pixels above the link's bottom edge, overlapping it.
      if (personaLink == null) {
        formData.top = new FormAttachment(messageButton, 10);
      } else {
        formData.top = new FormAttachment(personaLink.getControl(), -20);
      }
      formData.left = new FormAttachment(0, 10);
      formData.right = new FormAttachment(100, -10);
      // DiallerView clears this bottom attachment to make room for its own link and button.
      formData.bottom = new FormAttachment(100, -10);
      contactDetails.setLayoutData(formData);

      // focus the message button first, then the contact details
      Control[] panels = new Control[2];
      // Only the button and the details are in the tab list. The persona link is not reached by
      // tabbing.
      panels[0] = messageButton;
      panels[1] = contactDetails;

      top.setTabList(panels);

    }

    // refreshes the layout
    refreshLayout();
  }

  /**
   * Resets the panel (ie. removes all components)
   */
  protected void resetControls() {
    clearChildren();
  }

  /**
   * @return Returns the contactDetails.
   */
  public ContactDetailsWidget getContactDetails() {
    return contactDetails;
  }

  /**
   * @see
   * com.selroria.ui.viewer.ContactViewer
   * #dispose()
   */
  public void dispose() {
    if (this.top != null && !this.top.isDisposed()) {
      // Disposing top cascades to the title composite, which stops the thread and frees the images
      // through PanelDisposeListener.
      this.top.dispose();
      top = null;
    }
  }

  /**
   * @param parent
   *            the parent
   * @return the link showing the last persona card image, or null
   */
  private ImageLink loadPersonaCards(Composite parent) {
    // Only the last usable card is returned. A link is created for each card with image data, and
    // each one replaces the previous one in link.
    ImageLink link = null;

    Collection pcards = PersonaCardStore.getInstance().getPersonaCards(
        this.contact.getId());

    if (pcards != null && !pcards.isEmpty()) {
      IPersonaCard pcard = null;
      Iterator iter = pcards.iterator();
      while (iter.hasNext()) {
        pcard = (IPersonaCard) iter.next();
        // Deleted cards, and cards with null or empty image data, are skipped.
        if (pcard.isDeleted()) {
          continue;
        }

        byte[] imageData = PersonaCardStore.getInstance().getImageData(pcard);
        if (imageData != null && imageData.length > 0) {
          Image image = ImageUtil.getImage(pcard.getLabel(), imageData,
              100);
          // Every image is recorded so that it is disposed with the panel.
          images.add(image);
          link = new PersonaCardLink(this, parent);
          link.setImage(image);
        }
      }
    }

    return link;
  }
}
