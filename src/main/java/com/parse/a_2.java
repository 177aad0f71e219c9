package com.parse;

import android.os.AsyncTask;

/**
 * Runs a() in the background and hands its result, or the y that replaced it, to the callback on
 * the UI thread. Without a callback the outcome is dropped.
 */
abstract class a_2 extends AsyncTask<Void, Void, Object> {

	private final o a;
	private y b;

	a_2(o callback) {
		this.a = callback;
	}

	public abstract Object a() throws y;

	@Override
	protected final Object doInBackground(Void... params) {
		try {
			return a();
		} catch (y e) {
			b = e;
			return null;
		}
	}

	@Override
	protected final void onPostExecute(Object result) {
		if (a != null) {
			a.a(result, b);
		}
	}

}
