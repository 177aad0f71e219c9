/*
 * A ServiceObject subclass whose only constructor starts it without available data.
 */
package com.parse;

/**
 * An object of the service made by the ak factory, empty until decoded.
 */
final class az extends ServiceObject {

	az() {
		super(false);
	}

}
