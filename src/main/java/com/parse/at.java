package com.parse;

import java.util.List;

final class at extends a_2 {

	private final String a;
	private final PushService b;

	at(o callback, String channel, PushService service) {
		super(callback);
		this.a = channel;
		this.b = service;
	}

	private Boolean b() throws y {
		af installation = new af();
		h.c("com.parse.ParsePushRouter",
				"refetching installation to check for out of sync channel subscription in channel "
						+ a);
		installation.c();
		List channels = installation.b("channels");
		// The clear, refill and ap.e run under one lock, so others never see a partial set.
		synchronized (ap.c) {
			ap.c.clear();
			ap.c.addAll(channels);
			ap.e(this.b);
		}
		PushService service = this.b;
		// The check reads the refilled cache after the lock is released.
		return ap.hasChannelInternal(a);
	}

	@Override
	public final Object a() throws y {
		return b();
	}

}
