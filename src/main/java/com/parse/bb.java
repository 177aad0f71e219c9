package com.parse;

/**
 * An object of the service made by the aj factory.
 */
final class bb extends ai {

	bb(boolean dataAvailable) {
		super(dataAvailable);
	}

}
