package com.parse;

import org.json.JSONObject;

/**
 * Wraps a target object and decodes the JSON object handed to this handler
 * into that target.
 */
final class an implements q {

	final ai a;

	an(ai target) {
		this.a = target;
	}

	@Override
	public final void a(p context, Object data) {
		// Non-JSONObject data throws ClassCastException; null data passes the cast unchanged.
		a.a(context.a, (JSONObject) data);
	}

}
