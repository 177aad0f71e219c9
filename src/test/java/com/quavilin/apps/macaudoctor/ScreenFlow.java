/*
 * Helpers that the doctor and map screen tests share for driving dialogs, list rows, menus and
 * location under Robolectric. Most of them run the main looper after acting, so dialogs, fragment
 * transactions and location callbacks have happened before a test asserts. moveTo pushes the same
 * fix through two providers. pull calls a list's refresh listener directly and then waits through
 * AccountFlow.until for the refresh to end.
 */
package com.quavilin.apps.macaudoctor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.widget.ListView;

import com.actionbarsherlock.view.Menu;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.Map;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

/** Steps the doctor and clinic screen tests share. */
final class ScreenFlow {
    /**
     * The favourite menu item, whose icon heart reads.
     */
    static final int FAVOURITE = R.id.menu_item_share_action_provider_Favourite;

    /** The dialog shown last, once the fragment transactions have run. */
    static AlertDialog dialog() {
        ShadowLooper.idleMainLooper();
        // Throws ClassCastException if the latest dialog is not an AlertDialog.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Picks row i of a list dialog. */
    static void pick(AlertDialog dialog, int i) {
        shadowOf(dialog).clickOnItem(i);
        // Idles so that whatever dialog or state the pick opens is in place for the next call.
        ShadowLooper.idleMainLooper();
    }

    static String item(AlertDialog dialog, int i) {
        return dialog.getListView().getAdapter().getItem(i).toString();
    }

    /** A value of row i of a list whose rows are maps. */
    static Object cell(ListView list, int i, String key) {
        // The adapter's items must be maps; the result is null when the key is absent.
        return ((Map<?, ?>) list.getAdapter().getItem(i)).get(key);
    }

    /** The next activity the screen started, waiting for its background load. */
    static String started(Activity activity) throws InterruptedException {
        AccountFlow.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // next consumes the intent, so each started activity is read only once.
        return AccountFlow.next(activity);
    }

    static void assertDials(Activity activity, String phone) {
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel://" + phone, dial.getDataString());
    }

    /** The drawable the favourite item shows. */
    static int heart(Menu menu) {
        // Compares by the resource id the icon was created from, so callers pass R.drawable ids.
        return shadowOf(menu.findItem(FAVOURITE).getIcon()).getCreatedFromResId();
    }

    /** Pulls a list to its refresh, as a finger released past the end would, and waits until the list completes it. */
    static void pull(PullToRefreshListView view) throws InterruptedException {
        // The listener is a private field read by reflection, and the pull calls it as the list
        // would on a release.
        PullToRefreshBase.OnRefreshListener<ListView> listener = ReflectionHelpers.getField(view, "mOnRefreshListener");
        // Puts the view into its refreshing state first, so waiting for isRefreshing to turn false
        // waits for the list to complete the refresh.
        view.setRefreshing(false);
        listener.onRefresh(view);
        AccountFlow.until(() -> !view.isRefreshing());
    }

    /** A fix from the GPS (the maps' best provider) and the network (the lists' provider, the maps' updates). */
    static void moveTo(double latitude, double longitude) {
        // Both providers get the fix, so screens that listen to either one see it.
        for (String provider : new String[] {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            Location fix = new Location(provider);
            fix.setLatitude(latitude);
            fix.setLongitude(longitude);
            fix.setTime(System.currentTimeMillis());
            locations().simulateLocation(fix);
        }
        // Runs the queued listener callbacks before returning, so callers can assert right away.
        ShadowLooper.idleMainLooper();
    }

    static ShadowLocationManager locations() {
        // The shadow of the test application's location manager, through which fixes are simulated
        // and location requests inspected.
        return shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE));
    }
}
