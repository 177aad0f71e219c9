/*
 * Turns an encoded JSON object into a FieldOperation by looking up a factory under its "__op"
 * string, and copies a JSONArray into a list.
 */
package com.parse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class OperationDecoder {
  /**
   * Registry keyed by the "__op" value; it starts empty, so decode succeeds only for types placed
   * here beforehand.
   */
  static Map<String, OperationFactory> decoders = new HashMap<String, OperationFactory>();

  static FieldOperation decode(JSONObject encoded) {
    String op = encoded.optString("__op");
    OperationFactory decoder = decoders.get(op);
    if (decoder == null) {
      throw new RuntimeException("Unable to decode operation of type " + op);
    }
    // Only "__op" selects the result; the rest of the encoded object is not passed to create().
    return decoder.create();
  }

  static ArrayList<Object> toList(JSONArray array) {
    ArrayList<Object> list = new ArrayList<Object>(array.length());
    for (int i = 0; i < array.length(); ++i) {
      try {
        list.add(array.get(i));
      } catch (JSONException e) {
        // Shouldn't ever happen, because i is bounds-checked.
        throw new RuntimeException(e);
      }
    }
    return list;
  }
}
