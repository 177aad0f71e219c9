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
import com.google.android.maps.GeoPoint;
import com.google.android.maps.MapController;
import com.google.android.maps.Overlay;
import com.google.android.maps.OverlayItem;
import com.quavilin.apps.macaudoctor.model.DoctorProfile;
import com.readystatesoftware.maps.TapControlledMapView;

import java.util.List;

public class DoctorMap extends SherlockMapActivity {

	TapControlledMapView mapView;
	List<Overlay> overlays;
	Drawable markerDrawable;
	ClinicOverlay doctorMarker;
	ClinicOverlay currentMarker;
	private LocationManager locationManager;
	LocationListener locationListener = new MapLocationListener(this);
	Button routeButton;
	Button streetViewButton;

	double latitude, longitude;
	
    @Override
    protected boolean isRouteDisplayed() {
        // MapActivity requires this answer, and no route is drawn here.
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.clinic_map);

        routeButton = (Button) findViewById(R.id.Routebtn);
        streetViewButton = (Button) findViewById(R.id.StreetViewbtn);
        

        routeButton.setOnClickListener(new DirectionsClickListener(this));
        streetViewButton.setOnClickListener(new StreetViewClickListener(this));
        
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);        
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(false);
        getSupportActionBar().setTitle(getResources().getString(R.string.Map));
		getSupportActionBar().setIcon(android.R.drawable.ic_dialog_map);
        
		locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
		
        Criteria criteria = new Criteria();
        criteria.setAccuracy(Criteria.ACCURACY_FINE);
        criteria.setAltitudeRequired(false);
        criteria.setBearingRequired(false);
        criteria.setCostAllowed(true);
        criteria.setPowerRequirement(Criteria.POWER_LOW);
         
        // Get the name of the best provider
        String provider = locationManager.getBestProvider(criteria, true);

        // Get Current Location
        Location myLocation = provider != null ? locationManager.getLastKnownLocation(provider) : null;

        // Updates come from the network provider whatever getBestProvider chose, at most once a
        // minute (60000 ms) or after 10 m of movement. They are removed in onStop and requested
        // again in onRestart.
        locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 60000, 10, locationListener);
        
        // With no last known fix, the position falls back to 0, 0, and the current-location marker
        // is placed there.
        if (myLocation != null){
        	latitude = myLocation.getLatitude();
    		longitude = myLocation.getLongitude();
        } else {
        	latitude = 0;
    		longitude = 0;
        }
        
        mapView = (TapControlledMapView) findViewById(R.id.clinicmapview); // use the ReadyStateSoftware's TapControlledMapView
        mapView.setBuiltInZoomControls(true);
        mapView.setOnSingleTapListener(new MapSingleTapListener(this));

        // obtain the Map's individual overlays
        overlays = mapView.getOverlays();

        // set up doctorMarker
        markerDrawable = getResources().getDrawable(R.drawable.mapmarker);
        doctorMarker = new ClinicOverlay(markerDrawable, mapView);
        doctorMarker.c();
        doctorMarker.a(false);
        doctorMarker.d();

    	// Coordinates of exactly 0, 0 are treated as unset, and no doctor marker item is added.
    	if (DoctorProfile.getSelected().get(0).getLatitude() != 0 || DoctorProfile.getSelected().get(0).getLongitude() != 0){
        	// Converts to microdegrees by truncating, for example 22.19 becomes 22190000 and -0.5
        	// becomes -500000.
        	GeoPoint point = new GeoPoint((int)((DoctorProfile.getSelected().get(0).getLatitude() * 1e6)), (int)((DoctorProfile.getSelected().get(0).getLongitude() * 1e6)));

            OverlayItem overlayItem = new OverlayItem(point, DoctorProfile.getSelected().get(0).getName(), DoctorProfile.getSelected().get(0).getAddress());
            doctorMarker.addItem(overlayItem);
    	}
        
        overlays.add(doctorMarker);

        
        // add a marker for "my location", also when restored, before its focus is restored
        // GeoPoints take the latitude and longitude in microdegrees (degrees * 10^6)
        showLocation(latitude, longitude);
        if (null != savedInstanceState) // restore previous state including which Overlay items are in focus
        {
            // -1 means no focus index was saved, and saved indices are only ever 0 or more.
            int lastFocusedIndexDoctor = -1;
            int focusedItemIndexDoctor = savedInstanceState.getInt("focused_1", lastFocusedIndexDoctor);
            if (focusedItemIndexDoctor >= 0)
            {
                // The saved index must name an existing item in doctorMarker.
                doctorMarker.setFocus(doctorMarker.getItem(focusedItemIndexDoctor));
            }

            int lastFocusedIndexCurrent = -1;
            int focusedItemIndexCurrent = savedInstanceState.getInt("focused_2", lastFocusedIndexCurrent);
            if (focusedItemIndexCurrent >= 0 && currentMarker != null)
            {
                currentMarker.setFocus(currentMarker.getItem(focusedItemIndexCurrent));
            }
        }
	}

    /**
     * Replaces any earlier current-location overlay, so at most one is on the map, then centres on
     * it at fixed zoom 15.
     */
    final void showLocation(double latitude, double longitude)
    {
        MapController mapController = mapView.getController();       

        // remove the previous current-location marker from the map overlays
        if (currentMarker != null)
        {
            // Removed before a new one is built, otherwise the markers would pile up with each
            // call.
            overlays.remove(currentMarker);
        }
        
        // creating the new Current Location overlay
        markerDrawable = getResources().getDrawable(R.drawable.marker2);
        currentMarker = new ClinicOverlay(markerDrawable, mapView);
        currentMarker.c();
        currentMarker.a(false);
        currentMarker.d();

        // add current location to overlay item list, having GeoPoint coordinates
        GeoPoint point = new GeoPoint((int) (latitude * 1e6),(int) (longitude * 1e6));         
        OverlayItem overlayItem = new OverlayItem(point, getResources().getString(R.string.CurrentLocation), "");        
        currentMarker.addItem(overlayItem);
        overlays.add(currentMarker);
        
        // focus the map on the new marker
		mapController.animateTo(point);
        mapController.setZoom(15);
    }
    
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	    switch (item.getItemId()) {
	    case android.R.id.home:
	        finish();
	        break;
	    }
	    return true;
	}
    
    /**
     * Saves which overlay items are in focus before the activity may be killed by the system.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        // State includes the tapped markers or bubbles for the doctor's site and current location
        if (doctorMarker.getFocus() != null)
        {
            // The keys "focused_1" and "focused_2" must match the ones read back in onCreate.
            outState.putInt("focused_1", doctorMarker.getLastFocusedIndex());
        }
        if (currentMarker != null && currentMarker.getFocus() != null)
        {
        	outState.putInt("focused_2", currentMarker.getLastFocusedIndex());
        }
        
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Listens again when the activity is shown again.
        locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 60000, 10, locationListener);
    }

    /**
     * Stops listening for location updates when the activity is no longer shown to the user.
     */
	@Override
	protected void onStop() {
        locationManager.removeUpdates(locationListener);
        super.onStop();
	}
}
