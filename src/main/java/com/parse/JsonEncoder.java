/*
 * Converts plain Java values into org.json values by recursion. Each map, JSONObject, collection,
 * array or JSONArray is rebuilt as a new JSONObject or JSONArray whose members are encoded in
 * turn, so nesting of any depth comes out as JSON. The sortKeys flag is passed down unchanged to
 * every level.
 */
package com.parse;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns values into what a JSONObject holds: maps and JSONObjects become JSONObjects, collections,
 * arrays and JSONArrays become JSONArrays, null becomes JSONObject.NULL; strings, numbers and
 * booleans stay as they are.
 */
final class JsonEncoder {

  /**
   * With sortKeys the members of every object are written in key order, so equal values give the
   * same JSON text whatever order their maps were filled in; else in the order the value gives.
   * Any other type throws IllegalArgumentException.
   */
  static Object encode(Object value, boolean sortKeys) throws JSONException {
    if (value == null || value == JSONObject.NULL || value instanceof String
        || value instanceof Number || value instanceof Boolean) {
      return value == null ? JSONObject.NULL : value;
    }
    if (value instanceof Map || value instanceof JSONObject) {
      List<String> keys = new ArrayList<String>();
      if (value instanceof Map) {
        for (Object key : ((Map<?, ?>) value).keySet()) {
          // Map keys must be Strings; any other key fails this cast with ClassCastException.
          keys.add((String) key);
        }
      } else {
        for (Iterator<String> it = ((JSONObject) value).keys(); it.hasNext();) {
          keys.add(it.next());
        }
      }
      if (sortKeys) {
        // Natural String order compares UTF-16 code units, so the keys b, A, a come out as A, a,
        // b.
        Collections.sort(keys);
      }
      JSONObject json = new JSONObject();
      for (String key : keys) {
        Object member = value instanceof Map ? ((Map<?, ?>) value).get(key) : ((JSONObject) value).get(key);
        // A null map value becomes JSONObject.NULL, so its key stays in the output. JSONObject.put
        // rejects non-finite numbers such as NaN with JSONException.
        json.put(key, encode(member, sortKeys));
      }
      return json;
    }
    JSONArray array = new JSONArray();
    if (value instanceof Collection) {
      for (Object item : (Collection<?>) value) {
        array.put(encode(item, sortKeys));
      }
    } else if (value instanceof JSONArray) {
      for (int i = 0; i < ((JSONArray) value).length(); i++) {
        array.put(encode(((JSONArray) value).get(i), sortKeys));
      }
    } else if (value.getClass().isArray()) {
      // Array.get boxes primitive elements, so an int[] of 1 and 2 becomes [1,2].
      for (int i = 0; i < Array.getLength(value); i++) {
        array.put(encode(Array.get(value, i), sortKeys));
      }
    } else {
      throw new IllegalArgumentException("Invalid type for a JSON value: " + value.getClass().getName());
    }
    return array;
  }
}
