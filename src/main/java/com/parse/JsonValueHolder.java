package com.parse;

import com.parse.util.crypto.Hashes;

import org.json.JSONException;
import org.json.JSONObject;

final class JsonValueHolder {

  private JSONObject json = new JSONObject ();
  private String hash;

  public JsonValueHolder (Object value) throws JSONException {
    json.put ("object", JsonEncoder.encode (value, true));
    // The hash is taken once, over the encoded JSON text, so hasSameHash compares encoded content,
    // not identity.
    hash = Hashes.hash (json.toString ());
  }

  /**
   * Returns the encoded value, or null if it is missing.
   * @return The object represented by this value.
   */
  public final Object getObject () {

    Object obj = null;
    try {
      obj = json.get ("object");
    } catch (JSONException err) {
      // An absent "object" key yields null instead of an exception.
      return null;
    }

    return obj;
  }

  public final boolean hasSameHash (JsonValueHolder other) {
    return hash.equals (other.hash);
  }
}
