/*
 * Applies a choice from the type 23 region sub-list. Slot 1 of SearchDoctorFragment.filterValues
 * becomes entry 3 of ListStore.getClinicNames() joined by "-" to the chosen label, so "A" and "B"
 * give "A-B". The list is then redrawn and the sub-region is set from
 * ListStore.getFavoriteClinicIds() at the clicked position.
 */
package com.quavilin.apps.macaudoctor;

import android.content.DialogInterface;

import com.quavilin.apps.macaudoctor.model.FilterPrefs;
import com.quavilin.apps.macaudoctor.model.ListStore;

final class RegionSubChoiceListener3 implements DialogInterface.OnClickListener  {
	
	private final String[] options;
	final FilterDialogFragment fragment;

	RegionSubChoiceListener3(FilterDialogFragment fragment, String[] SubRegionValues3) {
		this.fragment = fragment;
		options = SubRegionValues3;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int item) {
		SearchDoctorFragment.filterValues[1] = ListStore.getClinicNames().get(3)+ "-" + options[item];
		SearchDoctorFragment.refreshFilterList();
    	SearchDoctorFragment.resultAdapter.notifyDataSetChanged();

		FilterPrefs.setSubRegion(ListStore.getFavoriteClinicIds().get(item));

	}

}
