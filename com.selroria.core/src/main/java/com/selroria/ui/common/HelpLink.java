/*
 * A forms hyperlink whose topic text serves both as its tooltip and as the message shown in an
 * information box when the link is activated.
 */
package com.selroria.ui.common;

import com.selroria.ui.common.util.UIUtil;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.ui.forms.events.HyperlinkAdapter;
import org.eclipse.ui.forms.events.HyperlinkEvent;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Hyperlink;

/** A "Help" link that shows its help topic in a message box. */
public class HelpLink extends Hyperlink {
	public HelpLink(Composite parent, final String topic) {
		super(parent, SWT.NONE);
		FormToolkit toolkit = UIUtil.getToolkit();
		// Adapted with focus and keyboard tracking on, and added to the toolkit's hyperlink group
		// so it takes the group's colours and hover behaviour.
		toolkit.adapt(this, true, true);
		toolkit.getHyperlinkGroup().add(this);
		setText("Help");
		setToolTipText(topic);
		addHyperlinkListener(new HyperlinkAdapter() {
			public void linkActivated(HyperlinkEvent e) {
				MessageBox box = new MessageBox(getShell(), SWT.ICON_INFORMATION | SWT.OK);
				box.setText("Help");
				box.setMessage(topic);
				box.open();
			}
		});
	}
}
