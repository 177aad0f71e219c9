/*
 * Supplies the decoding context with new Installation objects for JSON objects whose className is
 * com.parse.Installation.
 */
package com.parse;

final class InstallationFactory implements ObjectFactory {

	@Override
	public final Class<? extends Installation> getObjectClass() {
		return Installation.class;
	}

	@Override
	public final ServiceObject create() {
		// Each call builds a new Installation, always passing true.
		return new Installation(true);
	}

}
