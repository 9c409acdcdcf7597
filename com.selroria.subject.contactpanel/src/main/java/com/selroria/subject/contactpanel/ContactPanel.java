/*
 * Shows one contact in an SWT composite that fills its parent, rebuilding a ContactComposite
 * whenever a different contact instance is set. The panel registers itself with ContactRegistry
 * when built and unregisters when its top composite is disposed. Each rebuild disposes the old
 * children before creating new ones.
 */
package com.selroria.subject.contactpanel;

import com.selroria.core.contact.impl.ContactRegistry;
import com.selroria.core.model.Contact;
import com.selroria.subject.SubjectPanel;
import com.selroria.ui.panel.BasePanel;
import com.selroria.ui.common.util.UIUtil;
import com.selroria.ui.contact.ContactComposite;

import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;

	public class ContactPanel extends BasePanel implements SubjectPanel, DisposeListener{
		
		private Display display = null;
		private Composite top = null;
		
		public ContactPanel(Composite parent){
			super();
			this.display = parent.getDisplay();
			this.top = UIUtil.getToolkit().createComposite(parent);
			this.top.setLayoutData(new GridData(GridData.FILL_BOTH));
			this.top.setLayout(new FillLayout());
			// Unregistering is tied to the widget's disposal, so no explicit close call is needed.
			this.top.addDisposeListener(this);
			ContactRegistry.getInstance().register(this);
		}
				
		public Composite getControl() {
			return this.top;
		}

		public void widgetDisposed(DisposeEvent e) {
			ContactRegistry.getInstance().unregister(this);
		}
			
		// Rebuilds only when a different contact instance is set
		public void setContact(final Contact contact) {
			// This compares references, so an equal but distinct Contact still rebuilds; setting
			// null while already null also passes and just clears the children.
			if(this.contact == null || this.contact != contact){
				this.contact = contact;
				rebuild();
			}
		}

		protected void clearChildren() {
			if(this.top == null || this.top.isDisposed()){
				return;
			}
			Control[] children = this.top.getChildren();
			for(int i=0; i < children.length; i++){
				if(!children[i].isDisposed()){
					children[i].dispose();
					children[i] = null;
				}
			}
		}

		protected void refreshLayout() {
			this.top.layout();
			this.top.update();
		}

		protected Display getDisplay() {
			return this.display;
		}
		
		protected void rebuild() {
			// After disposal, rebuild does nothing instead of touching a dead widget.
			if(this.top == null || this.top.isDisposed()){
				return;
			}
			clearChildren();
			if(this.contact != null){
				// The composite attaches itself to top and no reference is kept, so clearChildren
				// finds it through getChildren.
				new ContactComposite(top,contact);
		    	this.top.layout(true);
			}
			refreshLayout();
		}

		protected void clearView() {
			clearChildren();
		}
	}
