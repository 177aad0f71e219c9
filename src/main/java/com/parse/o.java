package com.parse;

/**
 * Receives the outcome of an a_2 task on the UI thread: its result, or the error that replaced it.
 */
abstract class o {

	abstract void a(Object result, y error);

}
