package com.parse;

import android.webkit.MimeTypeMap;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Iterator;

import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.ByteArrayBody;
import org.apache.http.entity.mime.content.StringBody;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds a file's name, URL and data and uploads the data to the service.
 */
public final class ParseFileController {

  private byte[] data;
  private  FileState previousState;
  private FileState state;
  private String name = null;
  private String url = null;
  private BackgroundCallTask<?> currentTask = null;
  private CallContext currentController = null;


  /**
   * Upload request, built once and reused by later saves.
   */
  private HttpPost httpPost = null;

  private ArrayList<GetDataCallback> callbacks = new ArrayList<>();

  ParseFileController(String name, String url) {
    this.name = name;
    this.url = url;
    this.setState (FileState.AWAITING_FETCH);
  }

  /**
   * Any state other than SAVING or FETCHING drops the running task and call.
   */
  private void setState(FileState state) {

    synchronized (this) {
      // Forget the running task and call unless a network operation is in progress.
      if (state != FileState.SAVING && state != FileState.FETCHING) {
        currentTask = null;
        currentController = null;
      }

      // Only a real change updates previousState. Setting the same state again keeps the earlier
      // value that save rolls back to.
      if (this.state != state) {
        previousState = this.state;
        this.state = state;
      }
    }
  }

  /**
   * Uploads the file's data if it has unsaved changes.
   *
   * @throws com.parse.ServiceException
   */
  public final void save() throws ServiceException {

    boolean dirty;
    synchronized (this) {
      // Refuses to start while an upload or fetch is running.
      if (state == FileState.SAVING || state == FileState.FETCHING) {
        throw new RuntimeException("This query has an outstanding network "
            + "connection. You have to wait until it's done.");
      }
      // Moves to SAVING under the same lock as the check, so two saves can't both start.
      dirty = state == FileState.DIRTY;
      if (dirty) {
        setState(FileState.SAVING);
      }
    }

    // Only DIRTY data is uploaded; in any other state save does nothing.
    if (dirty) {
      try {

        // Kept in a field while SAVING; setState clears it once the state leaves SAVING.
        currentController = new CallContext ("upload_file");
        currentController.prepare ();

        if (name != null)
          currentController.addParameter ("name", name);

        JSONObject fileObject = (JSONObject) currentController.perform ();
        handleSaveResponse (fileObject);
      } catch (ServiceException | RuntimeException e) {
        // previousState is DIRTY here, so a failed upload, or a reply that lacks a field, can be
        // retried.
        setState(previousState);
        throw e;
      }
    }
  }

  /**
   * Builds the multipart upload request from the server's reply,
   * sends it and marks the data as available.
   */
  private void handleSaveResponse(JSONObject result) throws ServiceException {
    // Does nothing unless still SAVING. The request is built on the first save only. Later saves
    // resend the cached request and read nothing from result, so name and url keep their first
    // values.
    if (state == FileState.SAVING) {
      if (httpPost == null) {
        JSONObject postParams = null;
        try {
          name = result.getString("name");
          url = result.getString("url");
          postParams = result.getJSONObject("post_params");
        } catch (JSONException e) {
          throw new RuntimeException (e.getMessage ());
        }
        MultipartEntity multipartEntity = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE);
        // Determine the MIME type
        String mimeType = null;
        // The extension is the text after the last dot: "a.tar.gz" gives "gz". No dot or an
        // unknown extension falls back to application/octet-stream.
        if (name.lastIndexOf(".") != -1) {
          String extension = name.substring(name.lastIndexOf(".") + 1);
          mimeType = MimeTypeMap.getSingleton()
              .getMimeTypeFromExtension(extension);
        }
        if (mimeType == null) {
          mimeType = "application/octet-stream";
        }
        // Pass the content type as a form field.
        try {
          multipartEntity.addPart ("Content-Type", new StringBody (mimeType));
        } catch (UnsupportedEncodingException ex) {
          throw new RuntimeException (ex.getMessage ());
        }

        // Every server-supplied field is sent as a form field under its own key.
        for (Iterator<String> keys = postParams.keys(); keys.hasNext();) {
          String key = keys.next();
          try {
            multipartEntity.addPart(key, new StringBody(postParams.getString(key)));
          } catch (UnsupportedEncodingException ex) {
            throw new RuntimeException(ex.getMessage());
          } catch (JSONException ex) {
            throw new RuntimeException(ex.getMessage());
          }
        }
        // The file bytes are added last, after the content type and the server fields.
        multipartEntity.addPart("file", new ByteArrayBody(data, mimeType, "file"));

        try {
          this.httpPost = new HttpPost(result.getString("post_url"));
        } catch (JSONException e) {
          throw new RuntimeException (e.getMessage ());
        }

        httpPost.setEntity(multipartEntity);
      }

      // Send the request.
      RequestSender sender = new RequestSender(httpPost, 1000L);
      sender.execute ();

      // Reached only after the upload succeeds. Leaving SAVING also clears currentController.
      setState(FileState.DATA_AVAILABLE);
    }
  }

  /**
   * Returns the file name.
   *
   * @return Returns filename in {@link java.lang.String} format.
   */
  public final String getName () {
    return name;
  }

  public final boolean isDirty () {
    return state == FileState.DIRTY;
  }

  /**
   * Returns the file URL.
   *
   * @return Returns the URL in {@link java.lang.String} format.
   */
  public final String getUrl () {
    return url;
  }

}
