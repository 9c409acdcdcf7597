package com.selroria.common;

/** Keeps the dialler status that the tray shows. */
public class TrayService {
	/**
	 * Null until first set; both accessors use the instance lock.
	 */
	private IActivatablePager.TrayDiallerStatus diallerStatus;

	public synchronized void setDiallerStatus(IActivatablePager.TrayDiallerStatus status) {
		diallerStatus = status;
	}

	public synchronized IActivatablePager.TrayDiallerStatus getDiallerStatus() {
		return diallerStatus;
	}
}
