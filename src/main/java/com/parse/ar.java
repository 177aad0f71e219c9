package com.parse;

import android.content.Context;

final class ar extends a_2 {

	final aq a;
	private final Context b;

	ar(aq parent, Context context) {
		super(null);
		this.a = parent;
		this.b = context;
	}

	@Override
	public final Object a() {
		// Runs ap.e with the stored context; the result is always null.
		ap.e(b);
		return null;
	}

}
