package com.parse;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * A list of callbacks that are notified together with a result.
 */
final class CallbackList<T> {
  private final List<Callback<T>> callbacks;

  public CallbackList () {
    callbacks = new LinkedList<Callback<T>> ();
  }

  /**
   * Call this to add a callback to the list
   * that is to be called.
   */
  public final void addCallback (Callback<T> callback) {
    callbacks.add (callback);
  }

  public final void notifyCallbacks (T result) {

    // Iterates a copy, so callbacks may add or remove entries during notification. Such changes
    // take effect from the next call.
    for (Iterator<Callback<T>> iterator = new ArrayList<Callback<T>> (callbacks).iterator (); iterator.hasNext ();) {
      Callback<T> callback = iterator.next ();
      // Always reports success; the error argument is null.
      callback.done (result, null);
    }
  }

  public final void removeCallback (Callback<T> gdCallback) {
    callbacks.remove (gdCallback);
  }
}
