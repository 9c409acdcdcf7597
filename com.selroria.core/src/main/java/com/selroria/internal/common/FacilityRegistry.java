/*
 * Maps names to facility objects in one static map. A later register under the same name replaces
 * the earlier facility.
 */
package com.selroria.internal.common;

import java.util.HashMap;
import java.util.Map;

/** Facilities registered by name. */
public class FacilityRegistry {
	private static final Map facilities = new HashMap();

	private FacilityRegistry() {
	}

	public static synchronized void register(String name, Object facility) {
		facilities.put(name, facility);
	}

	public static synchronized Object getFacility(String name) throws FacilityNotFoundException {
		Object facility = facilities.get(name);
		// A name registered with null is reported as not found as well.
		if (facility == null) {
			throw new FacilityNotFoundException(name);
		}
		return facility;
	}
}
