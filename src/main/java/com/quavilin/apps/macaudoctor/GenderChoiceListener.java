/*
 * Applies a gender choice. The chosen label goes into slot 2 of SearchDoctorFragment.filterValues,
 * and the filter list is rebuilt and redrawn. The id at the same position of
 * GenderFilter.getGenderIds() is then stored in FilterPrefs, so the name and id lists must keep
 * the same order.
 */
package com.quavilin.apps.macaudoctor;

import android.content.DialogInterface;

import com.quavilin.apps.macaudoctor.model.FilterPrefs;
import com.quavilin.apps.macaudoctor.model.GenderFilter;

final class GenderChoiceListener implements DialogInterface.OnClickListener  {
	
	private final String[] options;
	final FilterDialogFragment fragment;
	
	GenderChoiceListener(FilterDialogFragment fragment, String[] genderNames) {
		this.fragment = fragment;
		options = genderNames;
	}
	
	@Override
	public final void onClick(final DialogInterface dialog, final int item) {
		
		SearchDoctorFragment.filterValues[2] = options[item];
		SearchDoctorFragment.refreshFilterList();
    	SearchDoctorFragment.resultAdapter.notifyDataSetChanged();
		
		FilterPrefs.setGender(GenderFilter.getGenderIds().get(item));

	}
	
}
