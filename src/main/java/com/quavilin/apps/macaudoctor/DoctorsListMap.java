/*
 * Shows clinics on a map, with one marker in clinicOverlay for each ClinicEntry that has
 * coordinates and one marker in locationOverlay for the device. The start position comes from the
 * last known location of the best enabled provider for fine accuracy and low power. Further
 * positions arrive from the network provider through DoctorsListMapLocationListener, which is
 * registered in onCreate and onRestart and removed in onStop. The focused item of each overlay is
 * saved by index in onSaveInstanceState under "focused_1" and "focused_2", and onCreate restores
 * it after the markers exist.
 */
package com.quavilin.apps.macaudoctor;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import com.actionbarsherlock.app.SherlockMapActivity;
import com.actionbarsherlock.view.MenuItem;
import com.google.android.maps.GeoPoint;
import com.google.android.maps.MapController;
import com.google.android.maps.Overlay;
import com.google.android.maps.OverlayItem;
import com.quavilin.apps.macaudoctor.model.ApiClient;
import com.quavilin.apps.macaudoctor.model.ClinicEntry;
import com.readystatesoftware.maps.TapControlledMapView;

import java.util.List;

public class DoctorsListMap extends SherlockMapActivity
{
  TapControlledMapView mapView;

  List<Overlay> overlays;

  Drawable markerDrawable;

  ClinicMapOverlay clinicOverlay;

  ClinicOverlay locationOverlay;

  ApiClient dataSource;

  double latitude;

  double longitude;

  private LocationManager locationManager;

  LocationListener locationListener = new DoctorsListMapLocationListener(this);

  /**
   * Removing the old overlay first keeps a single current-location marker however often this is
   * called. The map is then centred on the point at zoom level 15.
   */
  final void showCurrentLocation(double latitude, double longitude)
  {
    MapController mapController = mapView.getController();

    if (locationOverlay != null)
    {
      overlays.remove(locationOverlay);
    }

    markerDrawable = getResources().getDrawable(R.drawable.marker2);
    locationOverlay = new ClinicOverlay(markerDrawable, mapView);
    locationOverlay.c();
    locationOverlay.a(false);
    locationOverlay.d();

    // GeoPoint takes microdegrees, so 22.19 degrees becomes 22190000, with any further fraction
    // truncated by the int cast.
    GeoPoint point =
        new GeoPoint((int) (latitude * 1000000.0), (int) (longitude * 1000000.00));
    OverlayItem overlayItem =
        new OverlayItem(point, getResources().getString(R.string.CurrentLocation), "");
    locationOverlay.addItem(overlayItem);
    overlays.add(locationOverlay);

    mapController.animateTo(point);
    mapController.setZoom(15);
  }

  @Override
  protected boolean isRouteDisplayed()
  {
    return false;
  }

  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.doctorlist_map);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setHomeButtonEnabled(true);
    getSupportActionBar().setDisplayShowHomeEnabled(false);
    getSupportActionBar().setTitle(getResources().getString(R.string.Map));

    locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
    Criteria criteria = new Criteria();
    criteria.setAccuracy(Criteria.ACCURACY_FINE);
    criteria.setAltitudeRequired(false);
    criteria.setBearingRequired(false);
    criteria.setCostAllowed(true);
    criteria.setPowerRequirement(Criteria.POWER_LOW);
    // With enabledOnly set to true this can return null when no matching provider is enabled,
    // which the next line guards against.
    String provider = locationManager.getBestProvider(criteria, true);
    Location location = provider != null ? locationManager.getLastKnownLocation(provider) : null;
    // Updates come at most once every 60000 ms and only after a move of at least 10 metres.
    locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 60000, 10,
        locationListener);
    if (location != null)
    {
      latitude = location.getLatitude();
      longitude = location.getLongitude();
    }
    else
    {
      // Default latitude and longitude
      latitude = 0.0;
      longitude = 0.0;
    }
    dataSource = new ApiClient();

    mapView = (TapControlledMapView) findViewById(R.id.mapview);
    mapView.setBuiltInZoomControls(true);
    mapView.setOnSingleTapListener(new MapTapListener(this));

    overlays = mapView.getOverlays();

    // Clinic markers
    markerDrawable = getResources().getDrawable(R.drawable.mapmarker);
    clinicOverlay = new ClinicMapOverlay(markerDrawable, mapView);
    clinicOverlay.c();
    clinicOverlay.a(true);
    clinicOverlay.d();

    for (int i = 0; i < ClinicEntry.getEntries().size(); i++)
    {
      // An entry is skipped only when both coordinates are 0, so an entry with just one zero
      // coordinate is still plotted.
      if ((ClinicEntry.getEntries().get(i).getLatitude() != 0) || (ClinicEntry.getEntries().get(i).getLongitude() != 0))
      {
        GeoPoint point =
            new GeoPoint((int) (ClinicEntry.getEntries().get(i).getLatitude() * 1000000),
                (int) (ClinicEntry.getEntries().get(i).getLongitude() * 1000000));

        OverlayItem overlayitem =
            new OverlayItem(point, ClinicEntry.getEntries().get(i).getName(), ClinicEntry.getEntries().get(i).getSnippet());
        clinicOverlay.addItem(overlayitem);
      }
    }
    // This overlay is added before showCurrentLocation adds its own, so the location overlay comes
    // later in the overlay list.
    overlays.add(clinicOverlay);

    // Showing current location on default, also when recreated, before its focus is restored
    showCurrentLocation(latitude, longitude);
    if (savedInstanceState != null)
    {
      // -1 is read back when no focus was saved, because onSaveInstanceState writes the key only
      // when an item had focus.
      int focus1 = savedInstanceState.getInt("focused_1", -1);
      if (focus1 >= 0)
      {
        clinicOverlay.setFocus(clinicOverlay.getItem(focus1));
      }
      focus1 = savedInstanceState.getInt("focused_2", -1);
      if (focus1 >= 0 && locationOverlay != null)
      {
        locationOverlay.setFocus(locationOverlay.getItem(focus1));
      }
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item)
  {
    switch (item.getItemId())
    {
    case android.R.id.home:
      this.finish();
      break;
    }
    // True is returned for every item, not only for home.
    return true;
  }

  @Override
  protected void onSaveInstanceState(Bundle outState)
  {
    // The index is stored only while an item has focus, so an unfocused overlay leaves its key
    // absent.
    if (clinicOverlay.getFocus() != null)
    {
      outState.putInt("focused_1", clinicOverlay.getLastFocusedIndex());
    }
    if (locationOverlay != null && locationOverlay.getFocus() != null)
    {
      outState.putInt("focused_2", locationOverlay.getLastFocusedIndex());
    }

    super.onSaveInstanceState(outState);
  }

  @Override
  protected void onRestart()
  {
    super.onRestart();
    // Requests again the updates that onStop removed.
    locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 60000, 10,
        locationListener);
  }

  @Override
  protected void onStop()
  {
    // This pairs with the requestLocationUpdates call in onCreate or onRestart, so no location
    // callbacks arrive while the activity is stopped.
    locationManager.removeUpdates(locationListener);

    super.onStop();
  }
}
