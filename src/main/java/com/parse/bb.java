/*
 * A ServiceObject subclass; the caller decides at creation whether its data is available.
 */
package com.parse;

/**
 * An object of the service made by the aj factory.
 */
final class bb extends ServiceObject {

	bb(boolean dataAvailable) {
		super(dataAvailable);
	}

}
