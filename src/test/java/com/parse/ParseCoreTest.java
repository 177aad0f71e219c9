/*
 * Robolectric tests for the callback and JSON helpers of this package. They cover background tasks
 * that hand a result or an error to a Callback through the main looper, a CallbackList that
 * tolerates a callback removing itself while notifying, hash comparison of JSON value holders, and
 * the operation decoder's registry of types.
 */
package com.parse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParseCoreTest {

  /**
   * Keeps the last result and error a callback received, so the test can check both after the
   * looper runs.
   */
  static final class Recorder implements Callback<String> {
    String result;
    ServiceException error;

    @Override
    public void done(String result, ServiceException error) {
      this.result = result;
      this.error = error;
    }
  }

  @Test
  public void backgroundTaskDeliversResultOrError() throws Exception {
    Recorder ok = new Recorder();
    Recorder failed = new Recorder();
    // Kept so the test can check that this very object reaches the callback, not a wrapper around
    // it.
    final ServiceException down = new ServiceException("down", null);
    BackgroundCallTask<String> good = new BackgroundCallTask<String>(ok) {
      @Override
      public String compute() {
        return "done";
      }
    };
    BackgroundCallTask<String> bad = new BackgroundCallTask<String>(failed) {
      @Override
      public String compute() throws ServiceException {
        throw down;
      }
    };
    BackgroundCallTask.start(good);
    BackgroundCallTask.start(bad);
    // get waits for both computations to finish; idle then runs whatever the tasks posted to the
    // main looper, so the callbacks have fired before the assertions.
    good.get();
    bad.get();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals("done", ok.result);
    assertNull(ok.error);
    assertNull(failed.result);
    assertSame(down, failed.error);
  }

  @Test
  public void callbackListNotifiesEachOnceEvenWhenOneRemovesItself() {
    final CallbackList<String> list = new CallbackList<String>();
    final List<String> seen = new ArrayList<String>();
    // Lambdas fit because Callback has the single method done(result, error).
    list.addCallback((result, error) -> seen.add("a" + result + error));
    list.addCallback(new Callback<String>() {
      @Override
      public void done(String result, ServiceException error) {
        seen.add("once" + result);
        // Removing itself during a notification must neither skip b nor throw; the expected list
        // shows this callback runs on the first notify only.
        list.removeCallback(this);
      }
    });
    list.addCallback((result, error) -> seen.add("b" + result));
    // The one-argument notify passes a null error, which shows up in "a1null".
    list.notifyCallbacks("1");
    list.notifyCallbacks("2");
    // Callbacks run in the order they were added: a, once, b.
    assertEquals(Arrays.asList("a1null", "once1", "b1", "a2null", "b2"), seen);
  }

  @Test
  public void holdersOfEqualValuesHaveEqualHashes() throws Exception {
    Map<String, Object> first = new LinkedHashMap<String, Object>();
    first.put("name", "clinic");
    first.put("tags", Arrays.asList("x", null));
    Map<String, Object> sameInOtherOrder = new LinkedHashMap<String, Object>();
    // The same items held in an array, with the keys inserted in the other order, must hash equal
    // to the List version, so neither key order nor list versus array counts.
    sameInOtherOrder.put("tags", new String[] {"x", null});
    sameInOtherOrder.put("name", "clinic");
    Map<String, Object> other = new LinkedHashMap<String, Object>(first);
    other.put("name", "doctor");

    JsonValueHolder holder = new JsonValueHolder(first);
    assertTrue(holder.hasSameHash(new JsonValueHolder(sameInOtherOrder)));
    assertFalse(holder.hasSameHash(new JsonValueHolder(other)));
    // A null value and the string "null" must hash apart.
    assertFalse(new JsonValueHolder(null).hasSameHash(new JsonValueHolder("null")));
  }

  @Test
  public void operationsAreDecodedOnlyForRegisteredTypes() throws Exception {
    try {
      // An unregistered __op must throw, with the op name in the message.
      OperationDecoder.decode(new JSONObject("{\"__op\":\"Unknown\"}"));
      fail();
    } catch (RuntimeException expected) {
      assertTrue(expected.getMessage().contains("Unknown"));
    }
    final FieldOperation increment = new FieldOperation() {};
    // decoders is a mutable static registry; the finally block removes the entry so that no other
    // test sees it.
    OperationDecoder.decoders.put("Increment", () -> increment);
    try {
      // The registered supplier ignores amount and returns the shared instance, which assertSame
      // checks.
      assertSame(increment, OperationDecoder.decode(new JSONObject("{\"__op\":\"Increment\",\"amount\":2}")));
    } finally {
      OperationDecoder.decoders.remove("Increment");
    }

    // toList keeps a JSON null as JSONObject.NULL rather than Java null, and numbers come back as
    // Integer.
    assertEquals(Arrays.asList(3, JSONObject.NULL, "x"), OperationDecoder.toList(new JSONArray("[3,null,\"x\"]")));
  }
}
