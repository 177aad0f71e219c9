/*
 * Receives a typed result together with a ServiceException in a single done call.
 */
package com.parse;

/**
 * Handed in by the library's caller: receives a result, or the error that replaced it.
 */
interface Callback<T> {
  void done(T result, ServiceException error);
}
