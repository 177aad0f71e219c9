package com.parse.http.mime.content;

import org.apache.http.entity.ContentType;
import org.apache.http.entity.mime.content.ByteArrayBody;

/**
 * A file form field holding bytes of the given MIME type, written by httpmime.
 */
public class ByteArrayPart extends ByteArrayBody {

  public ByteArrayPart(byte[] data, String mimeType, String filename) {
    super(data, ContentType.create(mimeType), filename);
  }
}
