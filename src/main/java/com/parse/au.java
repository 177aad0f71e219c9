package com.parse;

import org.json.JSONException;
import org.json.JSONObject;

final class au {

	Class<? extends bf> a;
	JSONObject b;

	protected au() {
	}

	au(Class<? extends bf> routeClass, JSONObject data) {
		this.a = routeClass;
		this.b = data;
	}

	@SuppressWarnings("unchecked")
	au(JSONObject spec) throws ClassNotFoundException {
		h.b("com.parse.ParsePushRouter", "Creating factory for class "
				+ spec.optString("name"));
		// Unknown names make Class.forName throw; the cast is unchecked, so non-bf classes load.
		a = (Class<? extends bf>) Class.forName(spec.optString("name"));
		if (a == null) {
			throw new ClassNotFoundException("Missing class definition in " + spec);
		}
		b = spec.optJSONObject("data");
	}

	final JSONObject a() {
		JSONObject json;
		try {
			json = new JSONObject();
			json.put("name", a.getCanonicalName());
			// putOpt omits data when b is null.
			json.putOpt("data", b);
		} catch (JSONException e) {
			h.e("com.parse.ParsePushRouter", "Failed to encode route: " + e.getMessage());
			// On encoding failure this returns null.
			json = null;
		}
		return json;
	}

}
