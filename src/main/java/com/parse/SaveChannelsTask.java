/*
 * Persists the channel cache on a background thread through CallbackTask. It passes no callback,
 * so nothing runs after the save finishes.
 */
package com.parse;

import android.content.Context;

final class SaveChannelsTask extends CallbackTask {

	final InstallationSaveCallback parent;
	private final Context context;

	SaveChannelsTask(InstallationSaveCallback parent, Context context) {
		super(null);
		this.parent = parent;
		this.context = context;
	}

	@Override
	public final Object compute() {
		// Runs PushRouter.saveChannels with the stored context; the result is always null.
		PushRouter.saveChannels(context);
		return null;
	}

}
