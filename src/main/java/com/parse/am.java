package com.parse;

import org.json.JSONObject;

/**
 * Wraps a target object and decodes the JSON object handed to this handler
 * into that target.
 */
final class am implements ValueHandler {

	final ServiceObject target;

	am(ServiceObject target) {
		this.target = target;
	}

	@Override
	public final void handle(DecodingContext context, Object data) {
		// Non-JSONObject data throws ClassCastException; null data passes the cast unchanged.
		target.mergeJson(context.factories, (JSONObject) data);
	}

}
