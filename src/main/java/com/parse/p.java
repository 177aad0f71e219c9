package com.parse;

import java.util.HashMap;
import java.util.Map;

/**
 * The decoding context: the factories of the objects that decoded JSON may hold, under the name of
 * the class each one makes. A JSON object whose "className" is one of these names is decoded into
 * a new object of that class.
 */
final class p {

	final Map<String, ao<?>> a = new HashMap<String, ao<?>>();

	/**
	 * Starts with the library's own factories; the caller may put its own into a.
	 */
	p() {
		for (ao<?> factory : new ao<?>[] {new aj(), new ak(), new al()}) {
			a.put(factory.a().getName(), factory);
		}
	}

}
