/*
 * Runs a subclass's compute() on an AsyncTask worker thread, keeps its result or ServiceException,
 * and hands both to the callback when onPostExecute runs.
 */
package com.parse;

import android.os.AsyncTask;

abstract class BackgroundCallTask<T> extends AsyncTask {
  private T result = null;
  private ServiceException error = null;
  private Callback<T> callback;

  BackgroundCallTask(Callback<T> callback) {
    this.callback = callback;
  }

  static int start(BackgroundCallTask<?> task) {
    task.execute(new Void[0]);
    return 0;
  }

  /**
   * Only ServiceException is caught, so on that failure result stays null and the callback
   * receives (null, error).
   */
  private Void runInBackground() {
    try {
      result = compute();
    } catch (ServiceException e) {
      error = e;
    }
    return null;
  }

  public abstract T compute() throws ServiceException;

  @Override
  protected Object doInBackground(Object... voids) {
    return runInBackground();
  }

  @Override
  protected void onPostExecute(Object aVoid) {
    if (callback != null) {
      callback.done(result, error);
    }
  }
}
