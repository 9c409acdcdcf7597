/*
 * Queues submitted tasks in a list and runs them in submission order on one daemon worker, which
 * is started when the class initializes and blocks while the queue is empty.
 */
package com.selroria.common.thread;

import java.util.LinkedList;

import org.apache.log4j.Logger;

/** Runs submitted tasks one after the other on a background daemon thread. */
public class TaskRunner {
	private static final Logger logger = Logger.getLogger(TaskRunner.class);
	private static final TaskRunner instance = new TaskRunner();
	/**
	 * Guarded by its own monitor, which both `submit` and the worker use.
	 */
	private final LinkedList queue = new LinkedList();

	private TaskRunner() {
		Thread worker = new Thread("TaskRunner") {
			public void run() {
				work();
			}
		};
		// A daemon thread, so pending tasks do not keep the JVM alive.
		worker.setDaemon(true);
		worker.start();
	}

	public static TaskRunner getInstance() {
		return instance;
	}

	public void submit(Runnable task) {
		synchronized (queue) {
			queue.addLast(task);
			queue.notify();
		}
	}

	private void work() {
		while (true) {
			Runnable task;
			synchronized (queue) {
				// Loops because `wait` can return without a task having been queued.
				while (queue.isEmpty()) {
					try {
						queue.wait();
					} catch (InterruptedException e) {
						return;
					}
				}
				// The task is taken inside the lock but run outside it, so `submit` never blocks
				// on a running task.
				task = (Runnable)queue.removeFirst();
			}
			try {
				task.run();
			} catch (RuntimeException e) {
				// A failing task is logged and the worker moves on to the next one.
				logger.error("Task failed", e);
			}
		}
	}
}
