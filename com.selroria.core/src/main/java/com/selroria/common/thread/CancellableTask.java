package com.selroria.common.thread;

/** A task that can be told to stop. */
public interface CancellableTask extends Runnable {
	/**
	 * Asks the task to stop; RepeatingTaskThread calls it from cancel(), on the cancelling thread.
	 */
	void cancel();
}
