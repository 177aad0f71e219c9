/*
 * Pairs a PushRoute class with optional JSON data. The JSONObject constructor loads the class
 * named by "name" and takes "data". toJson writes the class's canonical name and the data back in
 * that same shape.
 */
package com.parse;

import org.json.JSONException;
import org.json.JSONObject;

final class PushRouteSpec {

	Class<? extends PushRoute> routeClass;
	JSONObject data;

	/**
	 * Leaves both routeClass and data null.
	 */
	protected PushRouteSpec() {
	}

	PushRouteSpec(Class<? extends PushRoute> routeClass, JSONObject data) {
		this.routeClass = routeClass;
		this.data = data;
	}

	@SuppressWarnings("unchecked")
	PushRouteSpec(JSONObject spec) throws ClassNotFoundException {
		ParseLog.logD("com.parse.ParsePushRouter", "Creating factory for class "
				+ spec.optString("name"));
		// Unknown names make Class.forName throw; the cast is unchecked, so non-PushRoute classes load.
		routeClass = (Class<? extends PushRoute>) Class.forName(spec.optString("name"));
		if (routeClass == null) {
			throw new ClassNotFoundException("Missing class definition in " + spec);
		}
		// optJSONObject gives null when data is absent or is not an object, so a spec without data
		// keeps data null.
		data = spec.optJSONObject("data");
	}

	final JSONObject toJson() {
		JSONObject json;
		try {
			json = new JSONObject();
			json.put("name", routeClass.getCanonicalName());
			// putOpt omits data when it is null.
			json.putOpt("data", data);
		} catch (JSONException e) {
			ParseLog.logE("com.parse.ParsePushRouter", "Failed to encode route: " + e.getMessage());
			// On encoding failure this returns null.
			json = null;
		}
		return json;
	}

}
