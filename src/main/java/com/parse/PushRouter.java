/*
 * Keeps the set of subscribed channels in memory and in the private preferences file
 * com.parse.push, under the key channels. Every read and write of the set and of the loaded flag
 * happens inside synchronized(channels). Callers such as ChannelCheckTask take the same lock when
 * they change the set in several steps.
 */
package com.parse;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONObject;

/**
 * The push router's state: the cache of subscribed channels, kept in the app's preferences so it
 * outlives the process. The cache channels is also the lock for changing it.
 */
final class PushRouter {

	static final Set<String> channels = new HashSet<String>();
	/**
	 * Set by the first load or by any save; once it is set, loadChannels never reads the
	 * preferences again in this process.
	 */
	private static boolean loaded;

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences("com.parse.push", Context.MODE_PRIVATE);
	}

	/**
	 * Loads the saved channels into the cache, once per process.
	 */
	static void loadChannels(Context context) {
		synchronized (channels) {
			if (!loaded) {
				channels.addAll(prefs(context).getStringSet("channels", Collections.<String>emptySet()));
				loaded = true;
			}
		}
	}

	/**
	 * Whether any channel is left, that is whether the push service still has work.
	 */
	static boolean hasChannels(Context context) {
		loadChannels(context);
		synchronized (channels) {
			return !channels.isEmpty();
		}
	}

	/**
	 * Saves the cache; from then on it counts as loaded.
	 */
	static void saveChannels(Context context) {
		synchronized (channels) {
			// The copy keeps the stored set apart from the live cache. commit writes before it
			// returns, while the lock is still held.
			prefs(context).edit().putStringSet("channels", new HashSet<String>(channels)).commit();
			loaded = true;
		}
	}

	/**
	 * Delivers a push to the app as a broadcast inside the app, with the payload's "action" (or
	 * com.parse.PUSH) as its action and the payload text as the extra "data".
	 */
	static void deliver(Context context, JSONObject payload) {
		Intent intent = new Intent(payload.optString("action", "com.parse.PUSH"));
		// Limiting the intent to this package keeps other apps from receiving the payload.
		intent.setPackage(context.getPackageName());
		intent.putExtra("data", payload.toString());
		context.sendBroadcast(intent);
	}

	/**
	 * Reads the cache as it stands, without loading it first.
	 */
	static boolean hasChannelInternal(String channel) {
		synchronized (channels) {
			return channels.contains(channel);
		}
	}

}
