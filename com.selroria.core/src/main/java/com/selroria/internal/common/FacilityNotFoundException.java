package com.selroria.internal.common;

/** Thrown when no facility is registered under a name; unchecked, as DiallerView.getTrayService declares no throws. */
public class FacilityNotFoundException extends RuntimeException {
	/**
	 * The message carries the name that was looked up.
	 */
	public FacilityNotFoundException(String name) {
		super("No facility registered: " + name);
	}
}
