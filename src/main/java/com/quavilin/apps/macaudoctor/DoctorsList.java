/*
 * Shows a pull-to-refresh list with one row per entry of ClinicEntry.getEntries(), each row
 * holding an avatar, a numbered name, the clinic name and a distance from the device. The device
 * position is read once from the network provider's last known location before the rows are built,
 * and the rows are not rebuilt in this class. Location updates keep arriving through
 * DoctorsLocationListener until onDestroy removes them. Row clicks go to DoctorsItemClickListener
 * and pulls from the end go to PullToRefreshListener, both given this activity. The action bar map
 * icon opens DoctorsListMap, and the home button finishes the activity.
 */
package com.quavilin.apps.macaudoctor;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;

import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.quavilin.apps.macaudoctor.model.ApiClient;
import com.quavilin.apps.macaudoctor.model.ClinicEntry;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;

public class DoctorsList extends SherlockActivity
{
  /**
   * One map per row, in the order of ClinicEntry.getEntries(), keyed by the same four names as the
   * adapter's from array in onCreate.
   */
  ArrayList<HashMap<String, Object>> doctors;
  PullToRefreshListView doctorsListView;
  ImageSimpleAdapter adapter;
  ProgressDialog progressDialog;
  private ViewPager pager;
  private static int requestCount = 1;
  int pageIndex = 2;
  LocationManager locationManager;
  DoctorsLocationListener locationListener = new DoctorsLocationListener(this, (byte) 0);
  /**
   * A value of 0 in latitude or longitude stands for an unknown position, and onCreate then leaves
   * the row's distance empty.
   */
  double latitude;
  double longitude;
  Handler handler = new DoctorsListHandler(this);
  EmptyPlaceholder listHelper;
  ApiClient apiClient;

  /**
   * A null location sets both coordinates to 0, which the row builder in onCreate reads as no
   * position.
   */
  final void updateLocation(Location loc)
  {
    if (loc != null)
    {
      latitude = loc.getLatitude();
      longitude = loc.getLongitude();
    }
    else
    {
      latitude = 0;
      longitude = 0;
    }
  }

  // Loads the doctor of the clicked row in the background
  static void loadPage(DoctorsList list, int position)
  {
    // The thread gets one less than the number passed in: loadPage(list, 2) starts DoctorLoadThread
    // with 1.
    new DoctorLoadThread(list, position - 1).start();
  }

  /**
   * The argument order does not change the result because both differences are taken as absolute
   * values. Identical points give 0.0.
   */
  static double distanceKm(double lat1, double lon1, double lat2, double lon2)
  {
    double radLat1 = Math.toRadians(lat1);
    double radLon1 = Math.toRadians(lon1);
    double radLat2 = Math.toRadians(lat2);
    double radLon2 = Math.toRadians(lon2);
    double dLat = Math.abs(radLat1 - radLat2);
    double dLon = Math.abs(radLon1 - radLon2);
    // This is the latitude term of the haversine sum; the longitude term is scaled by the cosines
    // of both latitudes below.
    double a = Math.pow(Math.sin(dLat / 2), 2);
    // Haversine formula, 12756.274 km being the Earth's equatorial diameter
    double distance =
        Math.asin(Math.sqrt(Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin(dLon / 2), 2)
            + a)) * 12756.274;
    BigDecimal bd = new BigDecimal(distance);
    // Rounds half-up to two decimals, for example 1.23678 becomes 1.24, so the row text stays
    // short.
    bd = bd.setScale(2, BigDecimal.ROUND_HALF_UP);

    return bd.doubleValue();
  }

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.doctorlist);
    apiClient = new ApiClient();
    listHelper = new EmptyPlaceholder();

    getSupportActionBar().setDisplayShowHomeEnabled(false);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setTitle(getResources().getString(R.string.DoctorList));

    locationManager = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
    // With a minimum time and distance of 0, updates are requested as often as the network
    // provider delivers them, until a fix or onDestroy removes them.
    locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0,
        locationListener);
    // This seeds latitude and longitude before the loop below reads them. getLastKnownLocation can
    // return null, which updateLocation turns into 0 and 0.
    updateLocation(locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER));

    doctors = new ArrayList<HashMap<String, Object>>();

    for (int i = 0; i < ClinicEntry.getEntries().size(); i++)
    {
      HashMap<String, Object> item = new HashMap<String, Object>();
      String title = getResources().getString(R.string.clinic_list_item_title);
      // A null or blank avatar puts the drawable resource id, an Integer, into the map. Otherwise
      // it puts a String, which is why the map values are typed Object.
      if((ClinicEntry.getEntries().get(i).getAvatar()==null) || (ClinicEntry.getEntries().get(i).getAvatar().trim().equals("")))
      {
        item.put("Avatar", R.drawable.doctorlist_cellicon);
      }
      else
      {
        item.put("Avatar", "http://www.medsite.example/images/d/" + ClinicEntry.getEntries().get(i).getAvatar());
      }
      // The title format gets the 1-based position, so the third entry is shown with 3.
      item.put("Name", String.format(title, i + 1, ClinicEntry.getEntries().get(i).getName()));
      item.put("Clinic", ClinicEntry.getEntries().get(i).getClinicName());
      // A zero coordinate on either side gives an empty distance, so a point lying exactly on the
      // equator or the prime meridian also counts as unknown.
      if ((ClinicEntry.getEntries().get(i).getLatitude() == 0) || (ClinicEntry.getEntries().get(i).getLongitude() == 0) || (latitude == 0)
          || (longitude == 0))
      {
        item.put("Distance", "");
      } else
      {
        double distance =
            this.distanceKm(ClinicEntry.getEntries().get(i).getLatitude(), ClinicEntry.getEntries().get(i).getLongitude(), latitude,
                longitude);
        // For example, a distance of 2.5 is shown as "2.5 KM".
        item.put("Distance", String.valueOf(distance) + " KM");
      }
      doctors.add(item);
    }

    doctorsListView = (PullToRefreshListView) findViewById(R.id.DoctorsList);
    // Refresh is only triggered by pulling past the bottom of the list.
    doctorsListView.setMode(Mode.PULL_FROM_END);
    doctorsListView.setOnRefreshListener(new PullToRefreshListener(this));
    adapter =
        new ImageSimpleAdapter(this, doctors, R.layout.doctorlist_item, new String[] { "Avatar",
            "Name", "Clinic", "Distance" }, new int[] { R.id.doctoravatar, R.id.doctorname,
            R.id.doccellclinicname, R.id.doccelldistance });
    doctorsListView.setAdapter(adapter);
    doctorsListView.setOnItemClickListener(new DoctorsItemClickListener(this));

    pager = (ViewPager) findViewById(R.id.pager);
  }

  @Override
  protected void onDestroy()
  {
    // Without this, the listener would keep getting zero-interval updates after the activity is
    // gone.
    locationManager.removeUpdates(locationListener);
    super.onDestroy();
  }

  public boolean onOptionsItemSelected(MenuItem item)
  {
    Intent intent = new Intent();
    switch (item.getItemId())
    {
    // Id 0 is the map item that onCreateOptionsMenu adds with menu.add(0, 0, 0, "").
    case 0:
      intent.setClass(DoctorsList.this, DoctorsListMap.class);
      startActivity(intent);
      break;
    case android.R.id.home:
      this.finish();
      break;
    }
    // True is returned for every item, even ones matched by neither case.
    return true;
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu)
  {
    // The item has an empty title, so only the map icon identifies it.
    menu
        .add(0, 0, 0, "")
        .setIcon(android.R.drawable.ic_dialog_map)
        .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM | MenuItem.SHOW_AS_ACTION_WITH_TEXT);
    return super.onCreateOptionsMenu(menu);
  }
}
