package com.selroria.core.contact;

/** Handles an activated link. */
public interface LinkHandler {
	/**
	 * href includes the scheme, for example "tel:" followed by the phone number.
	 */
	void handleLink(String href);
}
