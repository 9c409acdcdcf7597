package com.selroria.core.event;

/** What an update item is for. */
public interface Receiver {
}
