/*
 * Handles the end of an installation save. On success it replaces the channel cache with the
 * installation's channels, stops PushService when none is left, and then saves the cache to
 * preferences in a background SaveChannelsTask.
 */
package com.parse;

import android.content.Context;
import android.content.Intent;

import java.util.List;

final class InstallationSaveCallback extends SaveCallback {

	private final Context context;
	private final Installation installation;

	InstallationSaveCallback(Context context, Installation installation) {
		this.context = context;
		this.installation = installation;
	}

	@Override
	public final void done(TaskException e) {
		// On failure this only logs, so the channel cache stays unchanged.
		if (e != null) {
			ParseLog.logE("com.parse.ParsePushRouter",
					"Failed to save installation eventually", e);
		} else {
			// Loading first sets the loaded flag, so a later loadChannels cannot add the
			// previously saved channels on top of the new list.
			PushRouter.loadChannels(context);
			// The clear and refill share one lock so readers never see a half-filled list.
			synchronized (PushRouter.channels) {
				PushRouter.channels.clear();
				List channels = installation.getList("channels");
				PushRouter.channels.addAll(channels);
			}
			if (!PushRouter.hasChannels(context)) {
				ParseLog.logD("com.parse.ParsePushRouter",
						"Shutting down push service. No remaining channels");
				context.stopService(new Intent(context, PushService.class));
			}
			new SaveChannelsTask(this, context).execute();
		}
	}

}
