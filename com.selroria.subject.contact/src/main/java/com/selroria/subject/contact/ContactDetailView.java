/*
 * Shows one contact entity inside an SWT composite and keeps it current as contacts change. The
 * constructor builds the top composite and registers the view with the contact change and
 * selection supports; disposing top unregisters it. showEntity stores the entity and calls
 * rebuild, which replaces the detail panel for a new entity or refreshes the existing one. Change
 * notifications arrive through changed, which runs a RefreshTask synchronously on the SWT display
 * thread.
 */
package com.selroria.subject.contact;

import com.selroria.core.change.ChangeEvent;
import com.selroria.core.change.ChangeListener;
import com.selroria.core.contact.impl.ContactServices;
import com.selroria.core.model.Entity;
import com.selroria.subject.SubjectView;
import com.selroria.ui.common.util.UIUtil;
import com.selroria.ui.contact.ContactDetailComposite;
import com.selroria.ui.view.EntityView;

import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;

public class ContactDetailView extends EntityView
implements ChangeListener, SubjectView, DisposeListener {

	private Display							display;
	private Composite						top;
	private ContactDetailComposite				detailView;
	private Entity				currentEntity;

	/**
	 * Registers this instance with both supports, so it must be disposed through top to be removed
	 * again.
	 */
	public ContactDetailView(Composite parent) {
		super();
		display = parent.getDisplay();
		top = UIUtil.getToolkit().createComposite(parent);
		top.setLayoutData(new GridData(GridData.FILL_BOTH));
		top.setLayout(new FillLayout());
		top.addDisposeListener(this);
		ContactServices.getChangeSupport().addListener(this);
		ContactServices.getSelectionSupport().addListener(this);
	}

	public Composite getControl() {
		return top;
	}

	/**
	 * Runs when top is disposed; without it both supports would keep calling into a view whose
	 * widgets are gone.
	 */
	public void widgetDisposed(DisposeEvent e) {
		ContactServices.getChangeSupport().removeListener(this);
		ContactServices.getSelectionSupport().removeListener(this);
	}

	/**
	 * Rebuilds only when the entity changes by identity: showEntity(A) twice rebuilds once, while
	 * showEntity(A) then showEntity(B) rebuilds twice.
	 */
	public void showEntity(Entity entity) {
		if (this.entity == null) {
			this.entity = entity;
			rebuild();
			return;
		}
		
		if (this.entity != entity) {
			this.entity = entity;
			rebuild();
			return;
		}
	}

	/**
	 * Disposes every child of top that is not already disposed; does nothing once top is gone.
	 */
	protected void clearChildren() {
		if ((top == null) || (top.isDisposed())) return;
		Control[] children = top.getChildren();
		for(int i=0;i<children.length;i++) {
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
	/**
	 * syncExec blocks the notifying thread until RefreshTask has finished on the UI thread,
	 * because SWT widgets may only be touched there.
	 */
	public void changed(ChangeEvent nce) {
		getDisplay().syncExec(new RefreshTask(this,nce));
	}
	protected Display getDisplay() {
		return display;
	}

	/**
	 * Disposes every child of top only for a new entity; the same entity keeps its detailView and
	 * refreshes it.
	 */
	protected void rebuild() {
		if ((top == null) || (top.isDisposed())) return;
		if (entity != currentEntity) clearChildren();
		if (entity != null) {
			if (entity == currentEntity) {
				detailView.refresh();
			}
			else {
				currentEntity = entity;
				if (detailView != null) detailView.dispose();
				detailView = new ContactDetailComposite(top, entity);
			}
			// layout(true) flushes cached sizes so a newly created detail panel gets laid out.
			top.layout(true);
		}
		// Also runs when the entity is null, so a top that has just been cleared is redrawn empty.
		refreshLayout();
	}

	protected void resetContent() {
		clearChildren();
	}
}
