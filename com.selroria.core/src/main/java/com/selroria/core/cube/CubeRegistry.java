/*
 * Holds one process-wide object set by setDefault; getDefault returns null until then.
 */
package com.selroria.core.cube;

/** Holds the default content provider. */
public class CubeRegistry {
	private static Object defaultObject;

	private CubeRegistry() {
	}

	public static synchronized Object getDefault() {
		return defaultObject;
	}

	public static synchronized void setDefault(Object object) {
		defaultObject = object;
	}
}
