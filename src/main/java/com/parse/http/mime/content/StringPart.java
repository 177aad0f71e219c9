package com.parse.http.mime.content;

import java.io.UnsupportedEncodingException;

import org.apache.http.Consts;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.mime.content.StringBody;

/**
 * A text form field (UTF-8), written by httpmime.
 */
public class StringPart extends StringBody {

  public StringPart(String text) throws UnsupportedEncodingException {
    super(text, ContentType.create("text/plain", Consts.UTF_8));
  }
}
