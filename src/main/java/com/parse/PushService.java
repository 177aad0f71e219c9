/*
 * An Android service with nothing to bind; it lives while started and is stopped once no channel
 * remains.
 */
package com.parse;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The push service, kept running while the installation has channels; the push router stops it
 * when none is left. Nothing binds to it.
 */
public final class PushService extends Service {

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

}
