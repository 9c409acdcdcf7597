/*
 * Runs one task repeatedly on its own thread, sleeping a fixed interval after each run, until
 * `cancel` is called. It runs an optional `onStart` hook once before the first run and an optional
 * `onFinish` hook once after the loop ends. Set the task and hooks before `start`.
 */
package com.selroria.common.thread;

import org.apache.log4j.Logger;

/** Runs a task every interval until cancelled, with hooks before the first run and after the last. */
public class RepeatingTaskThread extends Thread {
	private static final Logger logger = Logger.getLogger(RepeatingTaskThread.class);
	private final long interval;
	/**
	 * Volatile, so a `cancel` from another thread is seen by the loop.
	 */
	private volatile boolean cancelled;
	private CancellableTask task;
	private Runnable onStart;
	private Runnable onFinish;

	public RepeatingTaskThread(boolean daemon, long intervalMillis) {
		setDaemon(daemon);
		interval = intervalMillis;
	}

	public void setTask(CancellableTask task) {
		this.task = task;
	}

	public void setOnStart(Runnable onStart) {
		this.onStart = onStart;
	}

	public void setOnFinish(Runnable onFinish) {
		this.onFinish = onFinish;
	}

	/**
	 * Sets the flag, lets the task stop itself, and interrupts the sleep so the loop ends without
	 * waiting out the interval; if the task is still running, the pending interrupt makes the next
	 * sleep return at once.
	 */
	public void cancel() {
		cancelled = true;
		if (task != null) {
			task.cancel();
		}
		interrupt();
	}

	/**
	 * A null task leaves the thread only sleeping between checks of the flag.
	 */
	public void run() {
		runLogged(onStart);
		while (!cancelled) {
			runLogged(task);
			try {
				sleep(interval);
			} catch (InterruptedException e) {
				// cancel() interrupts the wait
			}
		}
		runLogged(onFinish);
	}

	/**
	 * Logs only runtime exceptions, so one failing run does not end the loop; errors still end the
	 * thread.
	 */
	private void runLogged(Runnable r) {
		if (r == null) {
			return;
		}
		try {
			r.run();
		} catch (RuntimeException e) {
			logger.error("Task failed", e);
		}
	}
}
