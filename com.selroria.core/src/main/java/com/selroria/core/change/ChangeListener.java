package com.selroria.core.change;

/** Listens to the change support. */
public interface ChangeListener {
	/**
	 * Receives each fired event; the changed entities sit in its groups' changes.
	 */
	void changed(ChangeEvent e);
}
