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
    Installation installation = new Installation(true);
    installation.mergeJson(new DecodingContext().factories, new JSONObject("{\"channels\":[\"news\",\"sport\"]}"));
    new InstallationSaveCallback(app, installation).done(null);
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(PushRouter.hasChannelInternal("news") && PushRouter.hasChannelInternal("sport"));
    assertEquals(new HashSet<String>(Arrays.asList("news", "sport")),
        app.getSharedPreferences("com.parse.push", 0).getStringSet("channels", null));
    assertNull(shadowOf(app).getNextStoppedService());

    // A failed save leaves the cache alone.
    installation.mergeJson(new DecodingContext().factories, new JSONObject("{\"channels\":[]}"));
    new InstallationSaveCallback(app, installation).done(new TaskException(new Exception("offline")));
    assertTrue(PushRouter.hasChannelInternal("news"));

    new InstallationSaveCallback(app, installation).done(null);
    shadowOf(Looper.getMainLooper()).idle();
    assertFalse(PushRouter.hasChannelInternal("news"));
    assertEquals(PushService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
  }

  @Test
  public void pushForUncachedChannelIsDeliveredOnlyWhenRefetchShowsSubscription() throws Exception {
    PushService service = Robolectric.setupService(PushService.class);
    JSONObject push = new JSONObject("{\"action\":\"com.example.NEWS\",\"alert\":\"hi\"}");

    status = 500;
    reply = "{\"error\":\"down\"}";
    new ChannelCheckTask(new DeliverPushCallback(service, push), "news", service).execute();
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(shadowOf(app).getBroadcastIntents().isEmpty());

    status = 200;
    reply = "{\"channels\":[\"news\"]}";
    new ChannelCheckTask(new DeliverPushCallback(service, push), "news", service).execute();
    shadowOf(Looper.getMainLooper()).idle();
    Intent delivered = shadowOf(app).getBroadcastIntents().get(0);
    assertEquals("com.example.NEWS", delivered.getAction());
    assertEquals("hi", new JSONObject(delivered.getStringExtra("data")).getString("alert"));
  }

  @Test
  public void routeSpecSurvivesEncodeAndDecode() throws Exception {
    PushRouteSpec decoded = new PushRouteSpec(new PushRouteSpec(TestRoute.class, new JSONObject("{\"screen\":\"inbox\"}")).toJson());
    assertSame(TestRoute.class, decoded.routeClass);
    assertEquals("inbox", decoded.data.getString("screen"));
    assertFalse(new PushRouteSpec(TestRoute.class, null).toJson().has("data"));
    try {
      new PushRouteSpec(new JSONObject("{\"name\":\"com.parse.NoSuchRoute\"}"));
      fail();
    } catch (ClassNotFoundException expected) {
    }
  }
}

/** A route class as a library caller hands it in (top level, so its canonical name loads). */
class TestRoute implements PushRoute {
}
