/*
 * Creates one kind of ServiceObject for the decoding context, which keys the factory by
 * getObjectClass.
 */
package com.parse;

/**
 * getObjectClass() reports the produced class; create() returns an instance of T.
 */
interface ObjectFactory<T extends ServiceObject> {

	Class<? extends T> getObjectClass();

	T create();

}
