package com.parse;

import android.util.Log;

/**
 * The library's logger, writing to android.util.Log.
 */
final class h {

	static void a(String tag, String message, Throwable error) {
		Log.e(tag, message, error);
	}

	static void b(String tag, String message) {
		Log.d(tag, message);
	}

	static void c(String tag, String message) {
		Log.v(tag, message);
	}

	static void e(String tag, String message) {
		Log.e(tag, message);
	}

}
