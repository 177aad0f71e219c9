/*
 * Checks the three map screens, DoctorsListMap, DoctorMap and ClinicMap, against the local API
 * server using simulated location fixes. Each test loads data through ApiClient, sets up the
 * screen and compares marker points with the model's coordinates. It then moves the fix to check
 * that the current-location marker and the map centre follow. A marker tap must show the popup and
 * a short touch must hide it. routeAndStreetView then follows the route and street-view buttons
 * into Direction and StreetView and checks the URLs their web views load.
 */
package com.quavilin.apps.macaudoctor;

import static com.quavilin.apps.macaudoctor.ScreenFlow.moveTo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebViewClient;

import apiserver.ApiServer;

import com.google.android.maps.GeoPoint;
import com.google.android.maps.MapView;
import com.quavilin.apps.macaudoctor.model.ApiClient;
import com.quavilin.apps.macaudoctor.model.ClinicEntry;
import com.quavilin.apps.macaudoctor.model.DoctorProfile;
import com.quavilin.apps.macaudoctor.model.Favorite;
import com.quavilin.apps.macaudoctor.utils.AppUtils;
import com.readystatesoftware.a.a;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.io.InputStream;
import java.util.Scanner;

@RunWith(RobolectricTestRunner.class)
public class MapScreensTest {

    @BeforeClass
    public static void startServer() throws Exception {
        ApiServer.start();
    }

    @Before
    public void setUp() {
        AppUtils.context = RuntimeEnvironment.getApplication();
        // Every test starts with a fix at 22.2, 113.5, so the current-location markers are there
        // when each screen opens.
        moveTo(22.2, 113.5);
    }

    /** DoctorsListMap: a marker per result, the current location following the fixes; a tapped marker opens that doctor. */
    @Test
    public void doctorsOnAMapOpenTheTappedDoctor() throws Exception {
        // Loads the first page with an empty query, which fills ClinicEntry for the map.
        new ApiClient().loadFirstDoctorPage("");
        DoctorsListMap map = Robolectric.setupActivity(DoctorsListMap.class);
        // There is one marker per loaded entry, in the same order, so the last marker sits at the
        // last entry.
        assertEquals(ClinicEntry.getEntries().size(), map.clinicOverlay.size());
        ClinicEntry last = ClinicEntry.getEntries().get(map.clinicOverlay.size() - 1);
        assertEquals(point(last.getLatitude(), last.getLongitude()), map.clinicOverlay.getItem(map.clinicOverlay.size() - 1).getPoint());
        assertEquals(point(22.2, 113.5), map.locationOverlay.getItem(0).getPoint());
        // A new fix moves the current-location marker.
        moveTo(22.21, 113.55);
        assertEquals(point(22.21, 113.55), map.locationOverlay.getItem(0).getPoint());

        // The returned index, not 3, decides which doctor is expected below.
        int tapped = tapMarker(map.clinicOverlay, 3, map.mapView);
        singleTapHidesPopup(map.mapView);
        // Waits for the details screen, which opens after a background load, and then checks that
        // the tapped entry's id became the selected doctor.
        Intent next = nextStarted(map);
        assertEquals(DoctorDetailsFragment.class.getName(), next.getComponent().getClassName());
        assertEquals(ClinicEntry.getEntries().get(tapped).getId(), DoctorProfile.getSelected().get(0).getId());
    }

    /** DoctorMap: the doctor and the current location, recentred on a fix; route and street view of the doctor. */
    @Test
    public void doctorMapShowsTheDoctorAndOpensRouteAndStreetView() throws Exception {
        // Doctor 4 becomes the selected doctor before DoctorMap is created.
        new ApiClient().loadDoctorDetails(4);
        DoctorProfile doctor = DoctorProfile.getSelected().get(0);
        String doctorAt = doctor.getLatitude() + "," + doctor.getLongitude();
        DoctorMap map = Robolectric.setupActivity(DoctorMap.class);
        assertEquals(point(doctor.getLatitude(), doctor.getLongitude()), map.doctorMarker.getItem(0).getPoint());
        assertEquals(doctor.getName(), map.doctorMarker.getItem(0).getTitle());
        assertEquals(point(22.2, 113.5), map.currentMarker.getItem(0).getPoint());

        moveTo(22.21, 113.55);
        assertEquals(point(22.21, 113.55), map.currentMarker.getItem(0).getPoint());
        // A fix both moves the current marker and recentres the map on it.
        assertEquals(point(22.21, 113.55), map.mapView.getMapCenter());

        tapMarker(map.doctorMarker, 0, map.mapView);
        singleTapHidesPopup(map.mapView);
        // The route runs from the latest fix to the doctor's "latitude,longitude".
        routeAndStreetView(map, "22.21,113.55", doctorAt);
    }

    /** ClinicMap: the same for the clinic; home closes the map. */
    @Test
    public void clinicMapShowsTheClinicAndOpensRouteAndStreetView() throws Exception {
        // loadClinicDetails fills Favorite's list, and its first entry is the clinic that
        // ClinicMap shows.
        new ApiClient().loadClinicDetails(3);
        Favorite clinic = Favorite.getList().get(0);
        ClinicMap map = Robolectric.setupActivity(ClinicMap.class);
        assertEquals(point(clinic.getLatitude(), clinic.getLongitude()), map.clinicOverlay.getItem(0).getPoint());
        assertEquals(point(22.2, 113.5), map.currentLocationOverlay.getItem(0).getPoint());
        moveTo(22.21, 113.55);
        assertEquals(point(22.21, 113.55), map.mapView.getMapCenter());

        tapMarker(map.clinicOverlay, 0, map.mapView);
        singleTapHidesPopup(map.mapView);
        routeAndStreetView(map, "22.21,113.55", clinic.getLatitude() + "," + clinic.getLongitude());

        // The home item finishes the activity.
        shadowOf(map).clickMenuItem(android.R.id.home);
        assertTrue(map.isFinishing());
    }

    /** Route button -> Direction showing the route; street view button -> StreetView of the target. */
    private static void routeAndStreetView(Activity map, String from, String to) throws Exception {
        map.findViewById(R.id.Routebtn).performClick();
        // Direction is built from the intent the button started. Its web view must load the
        // directions URL with origin and destination written as "lat,lng".
        Direction direction = Robolectric.buildActivity(Direction.class, nextStarted(map)).setup().get();
        assertEquals("https://www.google.com/maps/dir/?api=1&origin=" + from + "&destination=" + to,
                shadowOf(direction.webView).getLastLoadedUrl());

        map.findViewById(R.id.StreetViewbtn).performClick();
        StreetView streetView = Robolectric.buildActivity(StreetView.class, nextStarted(map)).setup().get();
        // StreetView keeps the created instance in its static context.
        assertSame(streetView, StreetView.context);
        ShadowWebView web = shadowOf(streetView.webView);
        String page = web.getLastLoadedUrl();
        assertEquals("file:///android_asset/streetview.html", page);
        // Reads the bundled page to check that it defines initialize(latLng), the function the
        // later javascript URL calls.
        try (InputStream in = streetView.getAssets().open("streetview.html")) {
            assertTrue(new Scanner(in).useDelimiter("\\A").next().contains("function initialize(latLng)"));
        }
        WebViewClient client = web.getWebViewClient();
        // Simulates the page load by calling the client directly. Once the page has finished, the
        // view runs initialize with the target's quoted "lat,lng".
        client.onPageStarted(streetView.webView, page, null);
        client.onPageFinished(streetView.webView, page);
        assertEquals("javascript:initialize('" + to + "')", web.getLastLoadedUrl());
    }

    /** Taps marker i and returns the index of the item that took the tap; its popup shows. */
    private static int tapMarker(a<?> overlay, int i, MapView mapView) {
        // Taps the item's own point, so the tap lands on a marker. The focus must then be set, and
        // the popup, the map view's first child, must show.
        overlay.onTap(overlay.getItem(i).getPoint(), mapView);
        assertNotNull(overlay.getFocus());
        assertEquals(View.VISIBLE, popup(mapView).getVisibility());
        // Returns the focused index, which callers use because the item that takes the tap can
        // differ from i.
        return overlay.getLastFocusedIndex();
    }

    private static void singleTapHidesPopup(MapView mapView) {
        // A down and an up at the same point, 40 ms apart, form a single tap, which must hide the
        // popup.
        long t = SystemClock.uptimeMillis();
        mapView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        mapView.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, 5, 5, 0));
        assertEquals(View.GONE, popup(mapView).getVisibility());
    }

    private static View popup(MapView mapView) {
        return mapView.getChildAt(0);
    }

    /** The next activity the screen started, waiting for background loads. */
    private static Intent nextStarted(Activity activity) throws InterruptedException {
        AccountFlow.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // Consumes the intent, so a second call needs another start.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static GeoPoint point(double latitude, double longitude) {
        // Converts degrees to the integer microdegrees GeoPoint takes, truncating toward zero; for
        // example, 113.5 becomes 113500000.
        return new GeoPoint((int) (latitude * 1e6), (int) (longitude * 1e6));
    }
}
