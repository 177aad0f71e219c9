/*
 * Bridges a background computation to the UI thread. doInBackground runs compute and keeps any
 * TaskException in error, and onPostExecute hands both values on. A failure therefore arrives as
 * (null, error) and a success as (result, null).
 */
package com.parse;

import android.os.AsyncTask;

/**
 * Runs compute() in the background and hands its result, or the TaskException that replaced it, to the callback on
 * the UI thread. Without a callback the outcome is dropped.
 */
abstract class CallbackTask extends AsyncTask<Void, Void, Object> {

	private final TaskCallback callback;
	private TaskException error;

	CallbackTask(TaskCallback callback) {
		this.callback = callback;
	}

	public abstract Object compute() throws TaskException;

	@Override
	protected final Object doInBackground(Void... params) {
		try {
			return compute();
		} catch (TaskException e) {
			error = e;
			return null;
		}
	}

	@Override
	protected final void onPostExecute(Object result) {
		if (callback != null) {
			callback.done(result, error);
		}
	}

}
