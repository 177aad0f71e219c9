/*
 * Handles a pick in the top-level region list. Item 0 sets the region and area filters to "-1" and
 * reloads at once, while items 1 to 3 open a sub-dialog of type 21, 22 or 23 titled with the
 * picked name.
 */
package com.quavilin.apps.macaudoctor;

import android.app.ProgressDialog;
import android.content.DialogInterface;

import com.quavilin.apps.macaudoctor.model.FilterPrefs;
import com.quavilin.apps.macaudoctor.model.ListStore;

final class RegionClickListener implements DialogInterface.OnClickListener {
	private final ClinicFilterDialog fragment;
	private final String [] regionNames;

    RegionClickListener(ClinicFilterDialog fragment, String[] regionNames) {
		this.fragment = fragment;
		this.regionNames = regionNames;
	}

	@Override
    public final void onClick(DialogInterface dialog, int item) {
    
    	// Items above 3 match no case, so only the region id below is set and nothing is loaded.
    	switch(item) {
    	case 0://全部     	
    		FilterPrefs.setClinicRegionId("-1");
        	FilterPrefs.setArea("-1");
        	
        	this.fragment.progressDialog = ProgressDialog.show(this.fragment.getActivity(), null, this.fragment.getResources().getString(R.string.Loading), true);

    		new DataLoadThread(this.fragment).start();    
    		
    		MainActivity.menu.findItem(R.id.menu_item_clinic_filter_region).setTitle(ListStore.getClinicNames().get(item));
    		break;
    	case 1:
    		ClinicFilterDialog.newInstance(regionNames[item], 21).show(fragment.getFragmentManager(), "dialog");
    		break;
    	case 2:
    		ClinicFilterDialog.newInstance(regionNames[item], 22).show(fragment.getFragmentManager(), "dialog");
    		break;
    	case 3:
    		ClinicFilterDialog.newInstance(regionNames[item], 23).show(fragment.getFragmentManager(), "dialog");
    		break;    		
    }

    	// This runs for every item, so for items 1 to 3 the region id is already in FilterPrefs
    	// when the sub-dialog's click starts a load.
    	FilterPrefs.setClinicRegionId(ListStore.getClinicAddresses().get(item));
    }
}
