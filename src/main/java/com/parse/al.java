package com.parse;

final class al implements ao {

	@Override
	public final Class<? extends af> a() {
		return af.class;
	}

	@Override
	public final ai b() {
		// Each call builds a new af, always passing true.
		return new af(true);
	}

}
