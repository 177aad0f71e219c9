/*
 * Static helpers that send HTTP GET and POST requests through Apache HttpClient and return the
 * response body as a String, or the literal "fail" when the status is not 200. Each request builds
 * its own DefaultHttpClient, and every method reads the body through readStream. httpGet lets any
 * exception reach the caller unchecked through rethrow. httpPost and httpGetWithAuth catch
 * Exception, print its stack trace and return null. Those two register one set of basic
 * credentials for any host and port before executing.
 */
package com.quavilin.apps.macaudoctor.http;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.auth.AuthScope;
import org.apache.http.auth.UsernamePasswordCredentials;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;

public final class HttpHelper {

  /**
   * Copies the stream to its end in 1024-byte chunks and decodes the bytes with the platform
   * default charset; an I/O failure is rethrown unchecked. The stream is left open for the caller
   * to close.
   */
  private static String readStream(InputStream is) {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    byte[] buffer = new byte[1024];
    int count;
    try {
      while ((count = is.read(buffer)) != -1) {
        out.write(buffer, 0, count);
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
    return new String(out.toByteArray());
  }

  /**
   * Returns the body only for status 200 and the literal "fail" for any other status. Exceptions
   * reach the caller unchecked. Each call builds a new client and shuts it down, which closes its
   * connection.
   */
  public static String httpGet(String url) {
    HttpClient httpclient = new DefaultHttpClient();
    try {
      HttpResponse response = httpclient.execute(new HttpGet(url));
      int status = response.getStatusLine().getStatusCode();
      if (status == HttpStatus.SC_OK) {
        return readStream(response.getEntity().getContent());
      }
      return "fail";
    } catch (Throwable t) {
      throw rethrow(t);
    } finally {
      httpclient.getConnectionManager().shutdown();
    }
  }

  /**
   * Returns the body for status 200, "fail" for any other status, and null when building or
   * executing the request throws, since the exception is only printed.
   */
  public static String httpPost(String url, List<? extends org.apache.http.NameValuePair> pairs) {

    String content = null;
    DefaultHttpClient httpClient = null;
    try {
      httpClient = new DefaultHttpClient();
      HttpPost httpPost = new HttpPost(url);

      // Set BA
      String user = "YOUR_USERNAME";
      String password = "YOUR_PASSWORD";
      UsernamePasswordCredentials creds = new UsernamePasswordCredentials(user, password);
      // ANY_HOST with ANY_PORT makes these credentials match every host and every port.
      httpClient.getCredentialsProvider().setCredentials(new AuthScope(AuthScope.ANY_HOST, AuthScope.ANY_PORT),
          creds);

      // A null or empty list sends the POST with no body; otherwise the pairs go out form-encoded
      // in UTF-8, e.g. a=1 and b=x y become a=1&b=x+y.
      if (pairs != null && pairs.size() > 0) {
        httpPost.setEntity(new UrlEncodedFormEntity(pairs, "UTF-8"));
      }

      HttpResponse httpResponse = httpClient.execute(httpPost);
      if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {

        InputStream is = httpResponse.getEntity().getContent();
        content = readStream(is);
        is.close();
      } else {

        // The body is still read and its stream closed before the result is replaced with "fail".
        InputStream is = httpResponse.getEntity().getContent();
        content = readStream(is);
        is.close();
        content = "fail";
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return content;
  }

  /**
   * GET counterpart of httpPost, with the same credentials, the same 200 versus "fail" split and
   * the same null return when an exception is caught.
   */
  public static String httpGetWithAuth(String url) {

    String content = null;
    DefaultHttpClient httpClient = null;
    try {
      httpClient = new DefaultHttpClient();
      HttpGet httpGet = new HttpGet(url);

      // Set BA
      String user = "YOUR_USERNAME";
      String password = "YOUR_PASSWORD";
      UsernamePasswordCredentials creds = new UsernamePasswordCredentials(user, password);
      httpClient.getCredentialsProvider().setCredentials(new AuthScope(AuthScope.ANY_HOST, AuthScope.ANY_PORT),
          creds);

      HttpResponse httpResponse = httpClient.execute(httpGet);
      if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {

        InputStream is = httpResponse.getEntity().getContent();
        content = readStream(is);
        is.close();
      } else {

        InputStream is = httpResponse.getEntity().getContent();
        content = readStream(is);
        is.close();
        content = "fail";
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return content;
  }

  /**
   * Rethrows the given throwable without declaring it as a checked exception.
   *
   * @param exception
   *          Exception to be rethrown.
   * @param <T>
   *          Exception type.
   * @return This method never returns normally.
   * @throws T
   *           The provided {@code exception}.
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable exception) throws T {
    // Because of erasure the cast checks nothing at run time, so the original throwable, checked
    // or not, leaves unchanged; callers write throw rethrow(t) so the compiler treats that path as
    // ending.
    throw (T) exception;
  }
}
