/*
 * Stores a service object's fields in a map that mergeJson fills and getList reads, both
 * synchronized on the object. decode converts values recursively: list elements and nested objects
 * are decoded in turn. A nested object whose className has a factory is created by that factory
 * and merged the same way, so a tree of JSON becomes a tree of ServiceObjects.
 */
package com.parse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * An object of the service, holding its fields as decoded from the service's JSON: arrays as lists
 * (order and JSON nulls kept), objects of a class known to the decoding context as ServiceObjects,
 * other values as JSON gives them.
 */
abstract class ServiceObject {

	private final Map<String, Object> fields = new HashMap<String, Object>();
	private boolean dataAvailable;

	/**
	 * dataAvailable is false for an object whose fields are still to be decoded or fetched.
	 */
	ServiceObject(boolean dataAvailable) {
		this.dataAvailable = dataAvailable;
	}

	/**
	 * Decodes the JSON fields into this object, replacing the fields of the same name, and makes
	 * the data available.
	 */
	final synchronized void mergeJson(Map<String, ObjectFactory<?>> factories, JSONObject json) {
		for (Iterator<String> keys = json.keys(); keys.hasNext();) {
			String key = keys.next();
			// Fields that are not in json are left untouched, so a partial reply only updates the
			// fields it names.
			fields.put(key, decode(factories, json.opt(key)));
		}
		dataAvailable = true;
	}

	private static Object decode(Map<String, ObjectFactory<?>> factories, Object value) {
		if (value instanceof JSONArray) {
			ArrayList<Object> list = OperationDecoder.toList((JSONArray) value);
			for (int i = 0; i < list.size(); i++) {
				list.set(i, decode(factories, list.get(i)));
			}
			return list;
		}
		if (value instanceof JSONObject) {
			// An object whose className has no registered factory stays a JSONObject, with nothing
			// inside it decoded.
			ObjectFactory<?> factory = factories.get(((JSONObject) value).optString("className"));
			if (factory != null) {
				ServiceObject object = factory.create();
				object.mergeJson(factories, (JSONObject) value);
				return object;
			}
		}
		return value;
	}

	/**
	 * Returns the list under key, empty when the field is absent. Reading an object whose data is
	 * not available throws IllegalStateException.
	 */
	@SuppressWarnings("rawtypes")
	final synchronized List getList(String key) {
		if (!dataAvailable) {
			throw new IllegalStateException("The object's data is not available: fetch it first");
		}
		Object value = fields.get(key);
		// The stored list itself is returned, not a copy. A field holding a value that is not a
		// list makes this cast throw ClassCastException.
		return value == null ? Collections.emptyList() : (List) value;
	}

}
