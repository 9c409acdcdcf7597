package com.selroria.common;

/** A pager. */
public interface Pager {
}
