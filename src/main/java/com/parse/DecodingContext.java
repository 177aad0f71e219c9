/*
 * Maps class names to object factories for ServiceObject.mergeJson. Each factory is filed under
 * its class's getName(), so the Installation factory sits under "com.parse.Installation". Putting
 * a factory under a name already present replaces the earlier one.
 */
package com.parse;

import java.util.HashMap;
import java.util.Map;

/**
 * The decoding context: the factories of the objects that decoded JSON may hold, under the name of
 * the class each one makes. A JSON object whose "className" is one of these names is decoded into
 * a new object of that class.
 */
final class DecodingContext {

	final Map<String, ObjectFactory<?>> factories = new HashMap<String, ObjectFactory<?>>();

	/**
	 * Starts with the library's own factories; the caller may put its own into factories.
	 */
	DecodingContext() {
		for (ObjectFactory<?> factory : new ObjectFactory<?>[] {new aj(), new ak(), new InstallationFactory()}) {
			factories.put(factory.getObjectClass().getName(), factory);
		}
	}

}
