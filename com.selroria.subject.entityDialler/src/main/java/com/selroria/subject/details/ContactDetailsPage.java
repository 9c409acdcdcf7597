/*
 * Builds a screen page that shows the current contact's communication details. It makes a
 * two-column form composite with a styled header label, then adds a DiallerSubjectPanel built from
 * the registry's current contact and settings. The composite is exposed through getControl, and
 * the page identifies itself by a fixed screen id.
 */
package com.selroria.subject.details;

import com.selroria.core.contact.Contact;
import com.selroria.core.contact.ContactSettings;
import com.selroria.core.contact.impl.ContactRegistry;
import com.selroria.subject.ScreenPage;
import com.selroria.ui.common.util.FontUtil;
import com.selroria.ui.common.util.UIUtil;

import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.forms.IFormColors;
import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 *        A page showing the personal communications details of the current persona.
 */
public class ContactDetailsPage implements ScreenPage {
  
  private Composite top;
  
  public ContactDetailsPage(Composite anchor) {
    FormToolkit toolkit = UIUtil.getToolkit();
    
    top = toolkit.createComposite(anchor);
    top.setLayoutData(new GridData(GridData.FILL_BOTH));
    // Two columns of unequal width; the header label takes the first cell.
    top.setLayout(new GridLayout(2, false));
    
    Label label = toolkit.createLabel(top, "Your personal communications details:");
    label.setForeground(toolkit.getColors().getColor(IFormColors.TITLE));
    label.setFont(FontUtil.getHeaderFont());
    
    Contact contact;
    // If the registry lookup or the panel construction throws, the stack trace is printed and the
    // page keeps only the header label.
    try {
      contact = ContactRegistry.getCurrentContact();
      ContactSettings contactSettings = ContactRegistry.getCurrentSettings();
      new DiallerSubjectPanel(top, contact, contactSettings);
    } catch (Exception e) {
      e.printStackTrace();
    }
    
  }

  @Override
  public boolean canClose() {
    // Reports that this page cannot be closed.
    return false;
  }

  @Override
  public Composite getControl() {
    return top;
  }

  @Override
  public String getScreenId() {
    return "selroria_screens:my_online_personas:my_details";
  }

  @Override
  public void onClose() {
    
  }

  @Override
  public void setContext(Object context) {
    
  }
  
}
