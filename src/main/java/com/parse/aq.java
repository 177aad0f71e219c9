package com.parse;

import android.content.Context;
import android.content.Intent;

import java.util.List;

final class aq extends bj {

	private final Context a;
	private final af b;

	aq(Context context, af installation) {
		this.a = context;
		this.b = installation;
	}

	@Override
	public final void a(y e) {
		// On failure this only logs, so the channel cache stays unchanged.
		if (e != null) {
			h.a("com.parse.ParsePushRouter",
					"Failed to save installation eventually", e);
		} else {
			ap.b(a);
			// The clear and refill share one lock so readers never see a half-filled list.
			synchronized (ap.c) {
				ap.c.clear();
				List channels = b.b("channels");
				ap.c.addAll(channels);
			}
			if (!ap.a(a)) {
				h.b("com.parse.ParsePushRouter",
						"Shutting down push service. No remaining channels");
				a.stopService(new Intent(a, PushService.class));
			}
			new ar(this, a).execute();
		}
	}

}
