/*
 * Builds and sends one service call. prepare creates an empty parameter object and a POST to
 * serviceUrl plus the command, addParameter fills that object, and perform sends it as a JSON body
 * through RequestSender and decodes the reply. prepare must run before the other two, because both
 * use the fields it sets.
 */
package com.parse;

import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.StringEntity;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * One call of a named command on the service: its parameters are POSTed as a JSON object to
 * serviceUrl + command, and the JSON of the reply is the result.
 */
final class CallContext {

  /**
   * The service's base URL, ending in "/", set by the library's caller; the system property
   * com.parse.serviceUrl gives its first value.
   */
  static String serviceUrl = System.getProperty("com.parse.serviceUrl");

  /**
   * Used for both the connect wait and the read wait of each call.
   */
  private static final long TIMEOUT_MILLIS = 10000L;

  private final String command;
  private JSONObject parameters;
  private HttpPost request;

  CallContext(String command) {
    this.command = command;
  }

  /**
   * Starts the request with no parameters.
   */
  void prepare() {
    parameters = new JSONObject();
    request = new HttpPost(serviceUrl + command);
  }

  void addParameter(String key, String value) {
    try {
      // A repeated key replaces the earlier value, and a null value removes the key instead of
      // storing JSON null.
      parameters.put(key, value);
    } catch (JSONException e) {
      // Only a null key is refused.
      throw new RuntimeException(e);
    }
  }

  /**
   * Sends the call and returns the decoded JSON reply (a JSONObject, JSONArray, String, number or
   * Boolean). An unreachable service, an HTTP error status or a reply that is not JSON throws.
   */
  Object perform() throws ServiceException {
    request.setEntity(new StringEntity(parameters.toString(), ContentType.APPLICATION_JSON));
    String reply = new RequestSender(request, TIMEOUT_MILLIS).execute();
    try {
      // Only the first JSON value of the reply is read, so a reply of [1,2] gives a JSONArray
      // holding 1 and 2.
      return new JSONTokener(reply).nextValue();
    } catch (JSONException e) {
      throw new ServiceException(command + " gave no JSON result", e);
    }
  }
}
