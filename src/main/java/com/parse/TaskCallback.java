/*
 * Subclassed for each task; DeliverPushCallback is one, and it reads the result as a Boolean.
 */
package com.parse;

/**
 * Receives the outcome of a CallbackTask on the UI thread: its result, or the error that replaced it.
 */
abstract class TaskCallback {

	abstract void done(Object result, TaskException error);

}
