package com.selroria.common;

/** A pager that the tray opens and closes. */
public interface IActivatablePager extends Pager {
	/**
	 * The two dialler states that TrayService holds.
	 */
	enum TrayDiallerStatus {
		OPEN, CLOSED
	}
}
