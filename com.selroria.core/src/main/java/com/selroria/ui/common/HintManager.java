/*
 * Records each reached status once in a set, so repeating a status changes nothing. Both methods
 * lock the manager.
 */
package com.selroria.ui.common;

import java.util.HashSet;
import java.util.Set;

/** Keeps the hint statuses reached. */
public class HintManager implements IHintManager {
	private final Set statuses = new HashSet();

	public synchronized void setHintStatus(HintStatus status) {
		statuses.add(status);
	}

	public synchronized boolean hasStatus(HintStatus status) {
		return statuses.contains(status);
	}
}
