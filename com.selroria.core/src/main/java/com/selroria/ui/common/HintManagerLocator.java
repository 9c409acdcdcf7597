/*
 * Holds one static hint manager that callers must set before getting it. Until then, or after null
 * is set, a checked IHintManagerNotFoundException is thrown.
 */
package com.selroria.ui.common;

/** Holds the application's hint manager. */
public class HintManagerLocator {
	private static IHintManager hintManager;

	public static synchronized IHintManager getHintManager() throws IHintManager.IHintManagerNotFoundException {
		if (hintManager == null) {
			throw new IHintManager.IHintManagerNotFoundException("No hint manager set");
		}
		return hintManager;
	}

	public static synchronized void setHintManager(IHintManager manager) {
		hintManager = manager;
	}
}
