/*
 * Performs a blocking HTTP POST for an Apache HttpPost by copying its URI, headers and entity onto
 * an HttpURLConnection, and returns the reply body as UTF-8 text. Failures of any kind become
 * ServiceException. The finally block always disconnects the connection, whether the call returns
 * or throws.
 */
package com.parse;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.client.methods.HttpPost;

/**
 * Sends a prepared request (its URI, headers and entity) over HttpURLConnection, waiting at most
 * the timeout for the connection and for each read.
 */
final class RequestSender {

  private final HttpPost request;
  private final int timeoutMillis;

  RequestSender(HttpPost request, long timeoutMillis) {
    this.request = request;
    this.timeoutMillis = (int) timeoutMillis;
  }

  /**
   * Sends the request and returns the reply text. An unreachable service, a timeout or an HTTP
   * error status throws.
   */
  String execute() throws ServiceException {
    HttpURLConnection connection = null;
    try {
      connection = (HttpURLConnection) request.getURI().toURL().openConnection();
      connection.setConnectTimeout(timeoutMillis);
      connection.setReadTimeout(timeoutMillis);
      connection.setRequestMethod("POST");
      for (Header header : request.getAllHeaders()) {
        connection.setRequestProperty(header.getName(), header.getValue());
      }
      HttpEntity entity = request.getEntity();
      if (entity != null) {
        connection.setDoOutput(true);
        if (entity.getContentType() != null) {
          // Set after the request's own headers, so the entity's content type replaces any
          // Content-Type header copied above.
          connection.setRequestProperty("Content-Type", entity.getContentType().getValue());
        }
        try (OutputStream out = connection.getOutputStream()) {
          entity.writeTo(out);
        }
      }
      int status = connection.getResponseCode();
      // Statuses from 400 up deliver their body on the error stream, which can be null; hence the
      // null check below.
      InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
      ByteArrayOutputStream reply = new ByteArrayOutputStream();
      if (in != null) {
        try (InputStream body = in) {
          byte[] buffer = new byte[8192];
          for (int n; (n = body.read(buffer)) != -1;) {
            reply.write(buffer, 0, n);
          }
        }
      }
      String text = new String(reply.toByteArray(), StandardCharsets.UTF_8);
      // Redirect and error statuses both throw with the body in the message: status 404 with body
      // Not found gives "<uri> failed with HTTP 404: Not found". This ServiceException is not an
      // IOException, so the catch below lets it pass unchanged.
      if (status >= 300) {
        throw new ServiceException(request.getURI() + " failed with HTTP " + status + ": " + text, null);
      }
      return text;
    } catch (IOException e) {
      throw new ServiceException(request.getURI() + " could not be reached", e);
    } finally {
      if (connection != null) {
        connection.disconnect();
      }
    }
  }
}
