/*
 * Callback interface that takes the decoding context and one value per call.
 */
package com.parse;

/**
 * Handles one decoded value with the decoding context.
 */
interface ValueHandler {

	void handle(DecodingContext context, Object data);

}
