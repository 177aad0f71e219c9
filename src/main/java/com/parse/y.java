package com.parse;

/**
 * The failure of a background step (a_2.a) or of a refetch (af.c), handed to o and bj callbacks.
 */
final class y extends Exception {

	y(Throwable cause) {
		super(cause);
	}

}
