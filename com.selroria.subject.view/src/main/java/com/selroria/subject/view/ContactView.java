/*
 * SWT panel that shows a summary of one contact and keeps it current. The constructor builds a
 * fill-layout composite and registers for update notifications, and disposing that composite
 * unregisters it. setContact stores the contact and rebuilds, which disposes the old children,
 * queues a harvest task and builds a fresh summary. Each update runs synchronously on the display
 * thread, where ContactRefresher decides whether to refresh.
 */
package com.selroria.subject.view;

import com.selroria.common.thread.TaskRunner;
import com.selroria.core.contact.impl.ContactNotifiers;
import com.selroria.core.event.Update;
import com.selroria.core.event.UpdateListener;
import com.selroria.core.model.Contact;
import com.selroria.subject.SubjectView;
import com.selroria.ui.base.AbstractContactView;
import com.selroria.ui.common.util.UIUtil;
import com.selroria.ui.contact.ContactSummary;

import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;

public class ContactView extends AbstractContactView implements UpdateListener, SubjectView, DisposeListener {
  private Display display;
  private Composite top;

  public ContactView(Composite parent) {
    display = parent.getDisplay();
    top = UIUtil.getToolkit().createComposite(parent);
    top.setLayoutData(new GridData(GridData.FILL_BOTH));
    top.setLayout(new FillLayout());
    // Ties listener removal to disposal of the composite, so registration ends with the widget.
    top.addDisposeListener(this);
    ContactNotifiers.getUpdateNotifier().addListener(this);
  }

  public Composite getControl() {
    return top;
  }

  public void widgetDisposed(DisposeEvent e) {
    ContactNotifiers.getUpdateNotifier().removeListener(this);
    ContactNotifiers.getChangeNotifier().removeListener(this);
  }

  public void setContact(Contact contact) {
    this.contact = contact;
    rebuild();
  }

  protected void clearChildren() {
    if (top == null || top.isDisposed()) {
      return;
    }

    Control[] children = top.getChildren();
    for (int i = 0; i < children.length; i++) {
      if (!children[i].isDisposed()) {
        children[i].dispose();
        children[i] = null;
      }
    }
  }

  protected void refreshLayout() {
    top.layout();
    top.update();
  }

  public void onUpdate(Update update) {
    // syncExec blocks the notifying thread until the check finishes on the UI thread, where SWT
    // widgets must be accessed.
    getDisplay().syncExec(new ContactRefresher(this, update));
  }

  protected Display getDisplay() {
    return display;
  }

  protected void rebuild() {
    // Skips the rebuild once the composite is disposed, and a null contact still clears the panel
    // and relays it out.
    if (top == null || top.isDisposed())
      return;

    clearChildren();

    if (contact != null) {
      TaskRunner.getInstance().submit(new HarvestTask(this));

      new ContactSummary(top, contact);

      top.layout(true);
    }

    refreshLayout();
  }

  protected void clear() {
    clearChildren();
  }


}
