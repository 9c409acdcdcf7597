package com.selroria.ui.common;

/** Records the hint statuses the user has reached. */
public interface IHintManager {
	void setHintStatus(HintStatus status);

	enum HintStatus {
		/**
		 * The only status so far.
		 */
		DETAILS_SHOWN
	}

	/** Thrown when no hint manager is set. */
	class IHintManagerNotFoundException extends Exception {
		public IHintManagerNotFoundException(String message) {
			super(message);
		}
	}
}
