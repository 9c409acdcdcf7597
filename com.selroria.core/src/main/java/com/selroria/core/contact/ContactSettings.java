package com.selroria.core.contact;

import org.eclipse.swt.program.Program;

/** Hands links (tel:, mailto:) to the desktop. */
public class ContactSettings implements LinkHandler {
	public void handleLink(String href) {
		// Hands the href to the desktop's handler for its scheme, such as tel: or mailto:.
		Program.launch(href);
	}
}
