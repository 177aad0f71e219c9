package com.parse;

/**
 * Told when an installation save has finished; the error is null on success.
 */
abstract class bj {

	public abstract void a(y error);

}
