/*
 * Applies a choice from the type 11 specialty sub-list. Slot 0 of
 * SearchDoctorFragment.filterValues becomes category name 1 joined by "-" to the chosen label, so
 * "A" and "B" give "A-B". The list is then redrawn and the sub-category is set from
 * CategoryFilter.getFirstSubcategoryIds() at the same position.
 */
package com.quavilin.apps.macaudoctor;

import android.content.DialogInterface;

import com.quavilin.apps.macaudoctor.model.CategoryFilter;
import com.quavilin.apps.macaudoctor.model.FilterPrefs;

final class SpecialtySubChoiceListener1 implements DialogInterface.OnClickListener  {
	
	private final String[] options;
	final FilterDialogFragment fragment;

	SpecialtySubChoiceListener1(FilterDialogFragment fragment, String[] subSpecialistValues1) {
		this.fragment = fragment;
		options = subSpecialistValues1;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int item) {

		SearchDoctorFragment.filterValues[0] = CategoryFilter.getCategoryNames().get(1)+ "-" + options[item];
		
		SearchDoctorFragment.refreshFilterList();
    	SearchDoctorFragment.resultAdapter.notifyDataSetChanged();
		
		FilterPrefs.setSubCategory(CategoryFilter.getFirstSubcategoryIds().get(item));

	}

}
