/*
 * Factory that creates bb instances, each constructed with the flag true.
 */
package com.parse;

final class aj implements ObjectFactory {

	@Override
	public final Class<? extends bb> getObjectClass() {
		return bb.class;
	}

	@Override
	public final ServiceObject create() {
		return new bb(true);
	}

}
