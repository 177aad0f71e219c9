/*
 * Handles a choice in the top-level region dialog. Position 0 writes the label into slot 1 of
 * SearchDoctorFragment.filterValues, refreshes the list and sets the sub-region to "-1". Positions
 * 1 to 3 open a sub-list dialog of type 21 to 23 titled with the chosen label, leaving the shown
 * label for the sub-choice to set.
 */
package com.quavilin.apps.macaudoctor;

import android.content.DialogInterface;

import com.quavilin.apps.macaudoctor.model.FilterPrefs;
import com.quavilin.apps.macaudoctor.model.ListStore;

final class RegionChoiceListener implements DialogInterface.OnClickListener  {
	
	private final String[] options;
	final FilterDialogFragment fragment;
		
	RegionChoiceListener(FilterDialogFragment fragment, String[] regionValues) {
		this.fragment = fragment;
		options = regionValues;
	}
	
	@Override
	public final void onClick(final DialogInterface dialog, final int item) {
		
		switch (item){
		case 0://all
			SearchDoctorFragment.filterValues[1] = options[item];
			SearchDoctorFragment.refreshFilterList();
	    	SearchDoctorFragment.resultAdapter.notifyDataSetChanged();
	    	FilterPrefs.setSubRegion("-1");
			break;
		case 1:
			FilterDialogFragment.newInstance(options[item], 21).show(fragment.getFragmentManager(), "dialog");
			break;
		case 2:
			FilterDialogFragment.newInstance(options[item], 22).show(fragment.getFragmentManager(), "dialog");
			break;
		case 3:
			FilterDialogFragment.newInstance(options[item], 23).show(fragment.getFragmentManager(), "dialog");
			break;
		}
		
		// This runs for every position, including any above 3 that match no case, and stores the
		// ListStore.getClinicAddresses() entry at that index as the region.
		FilterPrefs.setRegion(ListStore.getClinicAddresses().get(item));
	}
}
