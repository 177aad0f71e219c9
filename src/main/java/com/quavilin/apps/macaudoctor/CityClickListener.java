/*
 * Handles a pick in the type-21 sub-list: it sets the FilterPrefs area from getDoctorNames at the
 * picked index, reloads clinics through DataLoadThread behind a progress dialog and titles the
 * region menu item.
 */
package com.quavilin.apps.macaudoctor;

import android.app.ProgressDialog;
import android.content.DialogInterface;

import com.quavilin.apps.macaudoctor.model.FilterPrefs;
import com.quavilin.apps.macaudoctor.model.ListStore;

final class CityClickListener implements DialogInterface.OnClickListener {
	private final ClinicFilterDialog fragment;

    CityClickListener(ClinicFilterDialog fragment) {
		this.fragment = fragment;
	}

	@Override
    public final void onClick(DialogInterface dialog, int item) {
    	FilterPrefs.setArea(ListStore.getDoctorNames().get(item));
    	
    	this.fragment.progressDialog = ProgressDialog.show(this.fragment.getActivity(), null, this.fragment.getResources().getString(R.string.Loading), true);

		new DataLoadThread(this.fragment).start();
		
	   	// The title joins region entry 1, which opens this sub-list, with the picked entry, so
	   	// entries A and B give "A-B".
	   	MainActivity.menu.findItem(R.id.menu_item_clinic_filter_region).setTitle(ListStore.getClinicNames().get(1)+"-"+ListStore.getClinicPhones().get(item));		    		   	

    }
}
