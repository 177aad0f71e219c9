/*
 * Factory that creates az instances using az's no-argument constructor.
 */
package com.parse;

final class ak implements ObjectFactory {

	@Override
	public final Class<? extends az> getObjectClass() {
		return az.class;
	}

	@Override
	public final ServiceObject create() {
		return new az();
	}

}
