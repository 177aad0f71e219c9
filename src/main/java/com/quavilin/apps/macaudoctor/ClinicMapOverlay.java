/*
 * Map overlay holding one OverlayItem per clinic marker; addItem fills the list that createItem
 * and size serve by index. Tapping marker i shows a loading dialog and starts MapDoctorLoadThread
 * for the clinic at the same index of ClinicEntry.getEntries(). The handler field holds a
 * MapDoctorDetailsHandler tied to this overlay.
 */
package com.quavilin.apps.macaudoctor;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;

import com.google.android.maps.MapView;
import com.google.android.maps.OverlayItem;
import com.quavilin.apps.macaudoctor.model.ClinicEntry;
import com.readystatesoftware.a.a;

import java.util.ArrayList;

public final class ClinicMapOverlay extends a<OverlayItem>
{
  private ArrayList<OverlayItem> items;
  Context context;
  com.quavilin.apps.macaudoctor.model.ApiClient doctorData;
  ProgressDialog progressDialog;
  Handler handler;
  
  public ClinicMapOverlay(Drawable marker, MapView mapview)
  {
    super(boundCenter(marker),mapview);
    items = new ArrayList<OverlayItem>();
    this.handler = new MapDoctorDetailsHandler(this);
    context=mapview.getContext();
  }

  public final void addItem(OverlayItem item)
  {
    items.add(item);
    populate();
  }

  // Tap on a clinic marker: load its doctor details in the background
  @Override
  protected final boolean a(int i)
  {
	// The indeterminate dialog is kept in a field so it stays reachable after this method returns.
	progressDialog = ProgressDialog.show(context, null, context.getResources().getString(R.string.Loading), true);
   	// Markers must be added in the same order as ClinicEntry.getEntries(), because the tapped
   	// index is reused there to find the clinic id.
   	int clinicid=ClinicEntry.getEntries().get(i).getId();
   	new MapDoctorLoadThread(this,clinicid).start();
    return true;
  }

  @Override
  protected final OverlayItem createItem(int i){
    return items.get(i);
  }

  public final int size()
  {
    return items.size();
  }
}
