/*
 * Forwards each call to android.util.Log with the caller's tag; the logE overload that takes a
 * Throwable also logs its stack trace.
 */
package com.parse;

import android.util.Log;

/**
 * The library's logger, writing to android.util.Log.
 */
final class ParseLog {

	static void logE(String tag, String message, Throwable error) {
		Log.e(tag, message, error);
	}

	static void logD(String tag, String message) {
		Log.d(tag, message);
	}

	static void logV(String tag, String message) {
		Log.v(tag, message);
	}

	static void logE(String tag, String message) {
		Log.e(tag, message);
	}

}
