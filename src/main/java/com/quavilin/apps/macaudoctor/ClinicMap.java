/*
 * Shows the first Favorite entry's clinic on a tap-controlled map using two ClinicOverlay layers:
 * a fixed clinic marker and a current-location marker that showCurrentLocation rebuilds. onCreate
 * seeds the current position from the best enabled provider's last known fix, or 0,0 when there is
 * none. It then subscribes ClinicMapLocationListener to network-provider updates. The route
 * button, the street-view button and map taps each get a listener built with this activity. The
 * focused marker indices survive recreation through the saved-state bundle.
 */
package com.quavilin.apps.macaudoctor;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.widget.Button;

import com.actionbarsherlock.app.SherlockMapActivity;
import com.actionbarsherlock.view.MenuItem;
import com.quavilin.apps.macaudoctor.model.Favorite;
import com.google.android.maps.GeoPoint;
import com.google.android.maps.MapController;
import com.google.android.maps.Overlay;
import com.google.android.maps.OverlayItem;
import com.readystatesoftware.maps.TapControlledMapView;

import java.util.List;

/**
 * Map showing the first Favorite entry's location plus a separate current-location marker.
 * Location updates run from onCreate, and again from onRestart, until onStop.
 */
public class ClinicMap extends SherlockMapActivity {
	TapControlledMapView mapView;
    List<Overlay> mapOverlays;
    Drawable markerDrawable;
    ClinicOverlay clinicOverlay;
    ClinicOverlay currentLocationOverlay;
    Button routeButton;
    Button streetViewButton;
    /**
     * The position used for the current-location marker; it is 0,0 when no cached fix was found.
     */
    double currentLatitude;
    double currentLongitude;

    private LocationManager locationManager;
    /**
     * One instance is registered in onCreate and onRestart and removed in onStop.
     */
    LocationListener locationListener = new ClinicMapLocationListener(this);

    final void showCurrentLocation(double latitude, double longitude) {
        MapController mapController = mapView.getController();

        // The previous marker overlay is removed first, so repeated calls keep a single
        // current-location marker on the map.
        if (currentLocationOverlay != null) {
        	mapOverlays.remove(currentLocationOverlay);
        	}

        markerDrawable = this.getResources().getDrawable(R.drawable.marker2);
    	currentLocationOverlay = new ClinicOverlay(markerDrawable, mapView);
    	currentLocationOverlay.c();
    	currentLocationOverlay.a(false);
    	currentLocationOverlay.d();

    	// GeoPoint takes integer microdegrees, so a latitude of 22.19 becomes 22190000, and the
    	// cast truncates toward zero.
    	GeoPoint currentPoint = new GeoPoint((int)(latitude*1E6), (int)(longitude*1E6));
        String message = getResources().getString(R.string.CurrentLocation);
    	OverlayItem mapItem = new OverlayItem(currentPoint, message, "");
    	currentLocationOverlay.addItem(mapItem);
    	mapOverlays.add(currentLocationOverlay);

    	mapController.animateTo(currentPoint);
        // The map animates to the point first and then zooms to level 15.
        mapController.setZoom(15);
    }

   @Override
   protected boolean isRouteDisplayed() {
      // No route is drawn, so the map activity is told that none is displayed.
      return(false);
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
       super.onCreate(savedInstanceState);
       setContentView(R.layout.clinic_map);

       routeButton = (Button) findViewById(R.id.Routebtn);
       streetViewButton = (Button) findViewById(R.id.StreetViewbtn);
       routeButton.setOnClickListener(new ClinicMapDirectionClickListener(this));
       streetViewButton.setOnClickListener(new ClinicMapStreetViewClickListener(this));

       getSupportActionBar().setDisplayHomeAsUpEnabled(true);
       getSupportActionBar().setHomeButtonEnabled(true);
       getSupportActionBar().setDisplayShowHomeEnabled(false);
       getSupportActionBar().setTitle(getResources().getString(R.string.Map));

       // Get the location manager
       locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
       // Define the criteria for selecting the location provider
       Criteria criteria = new Criteria();
       criteria.setAccuracy(Criteria.ACCURACY_FINE);
       criteria.setAltitudeRequired(false);
       criteria.setBearingRequired(false);
       criteria.setCostAllowed(true);
       criteria.setPowerRequirement(Criteria.POWER_LOW);
       // get the best provider (GPS or network)
       String provider = locationManager.getBestProvider(criteria, true);
       // With enabledOnly set to true, only enabled providers qualify, so provider can be null,
       // and then no cached fix is read; the update subscription below always uses the network
       // provider, with minimums of 60000 ms and 10 m.
       Location location = provider != null ? locationManager.getLastKnownLocation(provider) : null;

       // request location updates from the network provider
       locationManager.requestLocationUpdates(
    		   LocationManager.NETWORK_PROVIDER,
    		   60000,
    		   10, locationListener);

       // Without a cached fix, the current-location marker starts at latitude 0, longitude 0.
       if (location != null) {
           // retrieving cached current location to display while new location is being fetched
           currentLatitude = location.getLatitude();
           currentLongitude = location.getLongitude();
       } else {
    	   currentLatitude = 0;
    	   currentLongitude = 0;
       }

       mapView = (TapControlledMapView) findViewById(R.id.clinicmapview);
       mapView.setBuiltInZoomControls(true);
       mapView.setOnSingleTapListener(new ClinicMapTapListener(this));
       // getOverlays returns the map's own overlay list, so anything added to mapOverlays is drawn
       // on the map.
       mapOverlays = mapView.getOverlays();
       markerDrawable = this.getResources().getDrawable(R.drawable.mapmarker);
       clinicOverlay = new ClinicOverlay(markerDrawable, mapView);
       clinicOverlay.c();
       clinicOverlay.a(false);
       clinicOverlay.d();

       // The clinic marker is added only when at least one coordinate is nonzero, so an entry at
       // exactly 0,0 shows no clinic marker; the overlay itself is added either way.
       if (Favorite.getList().get(0).getLatitude() != 0 || Favorite.getList().get(0).getLongitude() != 0) {
       double clinicLat = Favorite.getList().get(0).getLatitude();
       double clinicLng = Favorite.getList().get(0).getLongitude();
       String clinicName = Favorite.getList().get(0).getName();
       String clinicAddress = Favorite.getList().get(0).getAddress();
       GeoPoint clinicPoint = new GeoPoint((int)(clinicLat*1E6), (int)(clinicLng*1E6));
       OverlayItem mapItem = new OverlayItem(clinicPoint, clinicName, clinicAddress);
       clinicOverlay.addItem(mapItem);
       }
       mapOverlays.add(clinicOverlay);

       // The current location is shown on every start. A recreated activity then restores focus.
       showCurrentLocation(currentLatitude, currentLongitude);
       if (savedInstanceState != null) { // retain the focused item when orientation changed
           // The keys default to -1, which means no item was focused when the state was saved.
           int lastFocusIndex1 = savedInstanceState.getInt("focused_1", -1);
           if (lastFocusIndex1 >= 0) {
               clinicOverlay.setFocus(clinicOverlay.getItem(lastFocusIndex1));
           }
           int lastFocusIndex2 = savedInstanceState.getInt("focused_2", -1);
           if (lastFocusIndex2 >= 0 && currentLocationOverlay != null) {
               currentLocationOverlay.setFocus(currentLocationOverlay.getItem(lastFocusIndex2));
           }
       }
   }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
            	finish();
            	break;
        }
        // Returns true for every item; only home is acted on, and it closes the map.
        return true;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // An index is saved only for an overlay that holds a focus, which matches the -1 default
        // read back in onCreate.
        if (clinicOverlay.getFocus() != null) {
            outState.putInt("focused_1", clinicOverlay.getLastFocusedIndex());
        }
        if (currentLocationOverlay != null && currentLocationOverlay.getFocus() != null) {
            outState.putInt("focused_2", currentLocationOverlay.getLastFocusedIndex());
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Requests again the updates that onStop removed.
        locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 60000, 10, locationListener);
    }

    @Override
    protected void onStop() {
        // Stops the updates requested in onCreate or onRestart.
        locationManager.removeUpdates(locationListener);
    	super.onStop();
    }
}
