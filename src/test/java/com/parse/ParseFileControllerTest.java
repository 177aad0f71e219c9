package com.parse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.ByteArrayBody;
import org.apache.http.entity.mime.content.StringBody;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParseFileControllerTest {

  private HttpServer server;
  private final List<String> requests = new CopyOnWriteArrayList<String>();
  private volatile int status = 200;
  private String base;

  @Before
  public void setUp() throws Exception {
    server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    server.createContext("/", exchange -> {
      String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
      requests.add(exchange.getRequestURI().getPath() + " " + body);
      byte[] reply = "{\"name\":\"tfss-a.txt\",\"url\":\"http://files/tfss-a.txt\"}".getBytes(StandardCharsets.UTF_8);
      exchange.sendResponseHeaders(status, reply.length);
      try (OutputStream out = exchange.getResponseBody()) {
        out.write(reply);
      }
    });
    server.start();
    base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    CallContext.serviceUrl = base;
  }

  @After
  public void tearDown() {
    server.stop(0);
  }

  @Test
  public void controllerReportsFileAndSavesNothingWhenNotDirty() throws Exception {
    ParseFileController file = new ParseFileController("photo.png", "http://files/photo.png");
    assertEquals("photo.png", file.getName());
    assertEquals("http://files/photo.png", file.getUrl());
    assertFalse(file.isDirty());
    file.save();
    assertTrue(requests.isEmpty());
  }

  @Test
  public void callSendsCommandWithParametersAndFailsOnErrorStatus() throws Exception {
    CallContext call = new CallContext("upload_file");
    call.prepare();
    call.addParameter("name", "a.txt");
    JSONObject result = (JSONObject) call.perform();
    assertEquals("/upload_file {\"name\":\"a.txt\"}", requests.get(0));
    assertEquals("tfss-a.txt", result.getString("name"));

    status = 400;
    try {
      call.perform();
      fail();
    } catch (ServiceException expected) {
      assertTrue(expected.getMessage().contains("400"));
    }
  }

  @Test
  public void uploadRequestCarriesItsPartsInOrderAndReportsTheReply() throws Exception {
    MultipartEntity form = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE);
    form.addPart("Content-Type", new StringBody("text/plain"));
    form.addPart("key", new StringBody("k1"));
    form.addPart("file", new ByteArrayBody("hello".getBytes(StandardCharsets.UTF_8), "text/plain", "file"));
    HttpPost post = new HttpPost(base + "upload");
    post.setEntity(form);
    String reply = new RequestSender(post, 1000L).execute();

    String sent = requests.get(0);
    assertTrue(sent.startsWith("/upload "));
    assertTrue(sent.indexOf("text/plain") < sent.indexOf("k1") && sent.indexOf("k1") < sent.indexOf("hello"));
    assertTrue(sent.contains("filename=\"file\""));
    assertTrue(reply.startsWith("{\"name\":\"tfss-a.txt\""));
  }
}
