/*
 * Handles a pick in the type-23 sub-list: it sets the area filter from getFavoriteClinicIds,
 * reloads clinics behind a progress dialog and titles the region menu item.
 */
package com.quavilin.apps.macaudoctor;

import android.app.ProgressDialog;
import android.content.DialogInterface;

import com.quavilin.apps.macaudoctor.model.FilterPrefs;
import com.quavilin.apps.macaudoctor.model.ListStore;

final class TownClickListener implements DialogInterface.OnClickListener {
	private final ClinicFilterDialog fragment;

    TownClickListener(ClinicFilterDialog fragment) {
		this.fragment = fragment;
	}

	@Override
    public final void onClick(DialogInterface dialog, int item) {
    	FilterPrefs.setArea(ListStore.getFavoriteClinicIds().get(item));
    	
    	// Assigned before the thread starts, so ClinicRefreshHandler finds it set when the load
    	// finishes.
    	this.fragment.progressDialog = ProgressDialog.show(this.fragment.getActivity(), null, this.fragment.getResources().getString(R.string.Loading), true);

		new DataLoadThread(this.fragment).start();    
		
	   	// The prefix is region entry 3, the item that opens this sub-list.
	   	MainActivity.menu.findItem(R.id.menu_item_clinic_filter_region).setTitle(ListStore.getClinicNames().get(3)+"-"+ListStore.getFavoriteDoctorIds().get(item));		    		   	

    }
}
