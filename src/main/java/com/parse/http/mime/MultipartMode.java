package com.parse.http.mime;

/**
 * How a multipart form is written; each constant stands for httpmime's HttpMultipartMode of the
 * same name.
 */
public enum MultipartMode {
  BROWSER_COMPATIBLE
}
