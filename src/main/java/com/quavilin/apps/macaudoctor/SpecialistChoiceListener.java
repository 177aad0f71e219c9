/*
 * Handles a choice in the top-level specialty dialog. Position 0 writes the label into slot 0 of
 * SearchDoctorFragment.filterValues, refreshes the list and sets the sub-category to "-1".
 * Positions 1 to 3 open a sub-list dialog of type 11 to 13 titled with the chosen label.
 */
package com.quavilin.apps.macaudoctor;

import android.content.DialogInterface;

import com.quavilin.apps.macaudoctor.model.CategoryFilter;
import com.quavilin.apps.macaudoctor.model.FilterPrefs;

final class SpecialistChoiceListener implements DialogInterface.OnClickListener  {
	
	private final String[] options;
	final FilterDialogFragment fragment;
	
	SpecialistChoiceListener(FilterDialogFragment fragment, String[] specialistValues) {
		this.fragment = fragment;
		options = specialistValues;
	}
	
	@Override
	public final void onClick(final DialogInterface dialog, final int item) {
		
		switch (item){
		case  0://all
			SearchDoctorFragment.filterValues[0] = options[item];
			SearchDoctorFragment.refreshFilterList();
	    	SearchDoctorFragment.resultAdapter.notifyDataSetChanged();
		    FilterPrefs.setSubCategory("-1");
			break;
		case  1:
			FilterDialogFragment.newInstance(options[item], 11).show(fragment.getFragmentManager(), "dialog");
			break;
		case  2:
			FilterDialogFragment.newInstance(options[item], 12).show(fragment.getFragmentManager(), "dialog");
			break;			
		case  3:
			FilterDialogFragment.newInstance(options[item], 13).show(fragment.getFragmentManager(), "dialog");
			break;
		}
		// This runs for every position and stores the id at the same index of
		// CategoryFilter.getCategoryIds(), so that list must match the names that were shown.
		FilterPrefs.setCategory(CategoryFilter.getCategoryIds().get(item));
		
	}
	
}
