package com.parse;

final class ak implements ao {

	@Override
	public final Class<? extends az> a() {
		return az.class;
	}

	@Override
	public final ai b() {
		// Every call returns a fresh az, built with no arguments.
		return new az();
	}

}
