package com.parse;

import org.json.JSONObject;

final class as extends o {

	private final PushService a;
	private final JSONObject b;

	as(PushService pushService, JSONObject payload) {
		this.a = pushService;
		this.b = payload;
	}

	@Override
	final void a(Object res, y error) {
		Boolean hasSub = (Boolean) res;
		// A null or false result skips both calls, and the error is never read.
		if (hasSub != null && hasSub) {
			ap.e(a);
			ap.a(a, b);
		}
	}

}
