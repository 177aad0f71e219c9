// Stand-in for com.google.android.maps.MapActivity (Google Maps v1 add-on, not served): the
// activity base that hosts a MapView.
package com.google.android.maps;

import android.app.Activity;

public abstract class MapActivity extends Activity {
    /** Whether the activity shows a route; the real add-on reports it to the map service. */
    protected abstract boolean isRouteDisplayed();
}
