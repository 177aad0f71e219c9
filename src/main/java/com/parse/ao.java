package com.parse;

/**
 * a() reports the produced class; b() returns an instance of T.
 */
interface ao<T extends ai> {

	Class<? extends T> a();

	T b();

}
