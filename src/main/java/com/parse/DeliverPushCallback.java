/*
 * Runs on the UI thread after a channel check. When the result is true, it saves the channel cache
 * and then broadcasts the held push payload to the app.
 */
package com.parse;

import org.json.JSONObject;

final class DeliverPushCallback extends TaskCallback {

	private final PushService service;
	private final JSONObject payload;

	DeliverPushCallback(PushService pushService, JSONObject payload) {
		this.service = pushService;
		this.payload = payload;
	}

	@Override
	final void done(Object res, TaskException error) {
		Boolean hasSub = (Boolean) res;
		// A null or false result skips both calls, and the error is never read.
		if (hasSub != null && hasSub) {
			PushRouter.saveChannels(service);
			PushRouter.deliver(service, payload);
		}
	}

}
