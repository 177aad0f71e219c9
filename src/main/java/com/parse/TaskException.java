/*
 * Wraps a cause only, such as a ServiceException from Installation.refetch.
 */
package com.parse;

/**
 * The failure of a background step (CallbackTask.compute) or of a refetch (Installation.refetch), handed to TaskCallback and SaveCallback.
 */
final class TaskException extends Exception {

	TaskException(Throwable cause) {
		super(cause);
	}

}
