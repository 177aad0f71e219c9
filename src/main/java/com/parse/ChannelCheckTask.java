/*
 * Resyncs the channel cache from the service in the background. It refetches the installation,
 * replaces the cached channels with the installation's "channels" list, saves them to preferences
 * and returns whether the given channel is among them. A failed refetch becomes the task's
 * TaskException, so the callback gets a null result.
 */
package com.parse;

import java.util.List;

final class ChannelCheckTask extends CallbackTask {

	private final String channel;
	private final PushService service;

	ChannelCheckTask(TaskCallback callback, String channel, PushService service) {
		super(callback);
		this.channel = channel;
		this.service = service;
	}

	private Boolean checkChannel() throws TaskException {
		Installation installation = new Installation();
		ParseLog.logV("com.parse.ParsePushRouter",
				"refetching installation to check for out of sync channel subscription in channel "
						+ channel);
		installation.refetch();
		// An installation without a channels field gives an empty list, which clears the cache.
		List channels = installation.getList("channels");
		// The clear, refill and save run under one lock, so others never see a partial set.
		synchronized (PushRouter.channels) {
			PushRouter.channels.clear();
			PushRouter.channels.addAll(channels);
			PushRouter.saveChannels(this.service);
		}
		// The check reads the refilled cache after the lock is released.
		return PushRouter.hasChannelInternal(channel);
	}

	@Override
	public final Object compute() throws TaskException {
		return checkChannel();
	}

}
