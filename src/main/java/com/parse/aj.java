package com.parse;

/**
 * Each call builds a new bb, always passing true.
 */
final class aj implements ao {

	@Override
	public final Class<? extends bb> a() {
		return bb.class;
	}

	@Override
	public final ai b() {
		// Every call returns a fresh instance, never a shared one.
		return new bb(true);
	}

}
