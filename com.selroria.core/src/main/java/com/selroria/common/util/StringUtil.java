/*
 * Treats null, empty and whitespace-only strings alike as missing.
 */
package com.selroria.common.util;

/** String helpers. */
public class StringUtil {
	private StringUtil() {
	}

	public static boolean isNull(String s) {
		return s == null || s.trim().length() == 0;
	}
}
