/*
 * Builds a new contact details page inside the given composite each time createPage is called; the
 * factory itself keeps no state.
 */
package com.selroria.subject.details;

import com.selroria.subject.ISubjectPageFactory;

import org.eclipse.swt.widgets.Composite;

public class ContactDetailsPageFactory implements ISubjectPageFactory {

  public ContactDetailsPageFactory() {
    super();
  }

  /**
   * 
   * @see
   * com.selroria.subject.ISubjectPageFactory#createPage
   * (org.eclipse.swt.widgets.Composite)
   */
  public ContactDetailsPage createPage(Composite composite) {
    return new ContactDetailsPage(composite);
  }

}
