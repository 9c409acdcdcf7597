package com.selroria.core.change;

import java.util.ArrayList;
import java.util.List;

/** A synchronized listener list; the caller that fires casts the listeners. */
public class ListenerSupport {
	private final List listeners = new ArrayList();

	public synchronized void addListener(Object listener) {
		// A listener added twice is kept once, so it is notified once.
		if (!listeners.contains(listener)) {
			listeners.add(listener);
		}
	}

	public synchronized void removeListener(Object listener) {
		listeners.remove(listener);
	}

	public synchronized Object[] getListeners() {
		// A copy, so firing can loop over it while listeners add or remove themselves.
		return listeners.toArray();
	}
}
