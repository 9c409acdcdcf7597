package com.selroria.core.event;

/** Listens to the update notifier. */
public interface UpdateListener {
	/**
	 * Each item names its receivers. A ContactReceiver gives the contact concerned.
	 */
	void onUpdate(Update update);
}
