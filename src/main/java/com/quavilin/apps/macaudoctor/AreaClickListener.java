/*
 * Handles a pick in the type-22 sub-list of the region dialog: it stores the chosen area in
 * FilterPrefs, shows a progress dialog, starts DataLoadThread and renames the region menu item.
 */
package com.quavilin.apps.macaudoctor;

import android.app.ProgressDialog;
import android.content.DialogInterface;

import com.quavilin.apps.macaudoctor.model.FilterPrefs;
import com.quavilin.apps.macaudoctor.model.ListStore;

final class AreaClickListener implements DialogInterface.OnClickListener {
	private final ClinicFilterDialog fragment;

    AreaClickListener(ClinicFilterDialog fragment) {
		this.fragment = fragment;
	}

	@Override
    public final void onClick(DialogInterface dialog, int item) {
    	// The dialog showed getDoctorSpecialties, but the same item index reads getDoctorPhotos
    	// here, so the two lists must line up index for index.
    	FilterPrefs.setArea(ListStore.getDoctorPhotos().get(item));
    	
    	this.fragment.progressDialog = ProgressDialog.show(this.fragment.getActivity(), null, this.fragment.getResources().getString(R.string.Loading), true);

		new DataLoadThread(this.fragment).start();
		
	   	MainActivity.menu.findItem(R.id.menu_item_clinic_filter_region).setTitle(ListStore.getClinicNames().get(2)+"-"+ListStore.getDoctorSpecialties().get(item));		    		   	

    }
}
