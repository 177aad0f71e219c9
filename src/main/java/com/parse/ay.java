package com.parse;

final class ay extends a_2 {

	final ax a;
	private final int b;

	ay(ax owner, o callback, int value) {
		super(callback);
		this.a = owner;
		this.b = value;
	}

	@Override
	public final Object a() {
		// Returns the int set at construction, boxed as Integer.
		return b;
	}

}
