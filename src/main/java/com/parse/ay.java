/*
 * Callback task whose compute step returns the int fixed at construction, autoboxed to Integer.
 */
package com.parse;

final class ay extends CallbackTask {

	final ax owner;
	private final int value;

	ay(ax owner, TaskCallback callback, int value) {
		super(callback);
		this.owner = owner;
		this.value = value;
	}

	@Override
	public final Object compute() {
		return value;
	}

}
