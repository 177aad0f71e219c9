/*
 * A checked exception with a message and an optional cause; HTTP error statuses carry a null
 * cause.
 */
package com.parse;

/**
 * A failed call to the service: CallContext and RequestSender report their failures with it, and
 * BackgroundCallTask hands it to its callback.
 */
final class ServiceException extends Exception {

  ServiceException(String message, Throwable cause) {
    super(message, cause);
  }
}
