package com.parse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashSet;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class PushRouterTest {

  private Application app;
  private HttpServer server;
  private volatile int status;
  private volatile String reply;

  @Before
  public void setUp() throws Exception {
    app = RuntimeEnvironment.getApplication();
    // The push router's tasks run at once, on the test thread.
    ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    server.createContext("/", exchange -> {
      byte[] body = reply.getBytes(StandardCharsets.UTF_8);
      exchange.sendResponseHeaders(status, body.length);
      try (OutputStream out = exchange.getResponseBody()) {
        out.write(body);
      }
    });
    server.start();
    CallContext.serviceUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
  }

  @After
  public void tearDown() {
    server.stop(0);
  }

  @Test
  public void savedInstallationRefreshesChannelsAndStopsPushWhenNoneLeft() throws Exception {
    af installation = new af(true);
    installation.a(new p().a, new JSONObject("{\"channels\":[\"news\",\"sport\"]}"));
    new aq(app, installation).a(null);
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(ap.hasChannelInternal("news") && ap.hasChannelInternal("sport"));
    assertEquals(new HashSet<String>(Arrays.asList("news", "sport")),
        app.getSharedPreferences("com.parse.push", 0).getStringSet("channels", null));
    assertNull(shadowOf(app).getNextStoppedService());

    // A failed save leaves the cache alone.
    installation.a(new p().a, new JSONObject("{\"channels\":[]}"));
    new aq(app, installation).a(new y(new Exception("offline")));
    assertTrue(ap.hasChannelInternal("news"));

    new aq(app, installation).a(null);
    shadowOf(Looper.getMainLooper()).idle();
    assertFalse(ap.hasChannelInternal("news"));
    assertEquals(PushService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
  }

  @Test
  public void pushForUncachedChannelIsDeliveredOnlyWhenRefetchShowsSubscription() throws Exception {
    PushService service = Robolectric.setupService(PushService.class);
    JSONObject push = new JSONObject("{\"action\":\"com.example.NEWS\",\"alert\":\"hi\"}");

    status = 500;
    reply = "{\"error\":\"down\"}";
    new at(new as(service, push), "news", service).execute();
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(shadowOf(app).getBroadcastIntents().isEmpty());

    status = 200;
    reply = "{\"channels\":[\"news\"]}";
    new at(new as(service, push), "news", service).execute();
    shadowOf(Looper.getMainLooper()).idle();
    Intent delivered = shadowOf(app).getBroadcastIntents().get(0);
    assertEquals("com.example.NEWS", delivered.getAction());
    assertEquals("hi", new JSONObject(delivered.getStringExtra("data")).getString("alert"));
  }

  @Test
  public void routeSpecSurvivesEncodeAndDecode() throws Exception {
    au decoded = new au(new au(TestRoute.class, new JSONObject("{\"screen\":\"inbox\"}")).a());
    assertSame(TestRoute.class, decoded.a);
    assertEquals("inbox", decoded.b.getString("screen"));
    assertFalse(new au(TestRoute.class, null).a().has("data"));
    try {
      new au(new JSONObject("{\"name\":\"com.parse.NoSuchRoute\"}"));
      fail();
    } catch (ClassNotFoundException expected) {
    }
  }
}

/** A route class as a library caller hands it in (top level, so its canonical name loads). */
class TestRoute implements bf {
}
