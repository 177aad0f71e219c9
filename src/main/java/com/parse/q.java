package com.parse;

/**
 * Handles one decoded value with the decoding context.
 */
interface q {

	void a(p context, Object data);

}
