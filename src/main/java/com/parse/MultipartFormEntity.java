package com.parse;

import com.parse.http.mime.MultipartMode;

import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;

/**
 * A multipart/form-data request body; httpmime writes the parts in the order they were added.
 */
@SuppressWarnings("deprecation")
final class MultipartFormEntity extends MultipartEntity {

  MultipartFormEntity(MultipartMode mode) {
    super(HttpMultipartMode.valueOf(mode.name()));
  }
}
