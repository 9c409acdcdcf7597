package com.selroria.ui.common;

/** Marker for the icon activator that the subject registry instantiates. */
public interface IconActivator {
}
