/*
 * Applies a choice from the type 13 specialty sub-list. Slot 0 of
 * SearchDoctorFragment.filterValues becomes category name 3 joined by "-" to the chosen label, so
 * "A" and "B" give "A-B". The list is then redrawn and the sub-category is set from
 * CategoryFilter.getThirdSubcategoryIds() at the same position.
 */
package com.quavilin.apps.macaudoctor;

import android.content.DialogInterface;

import com.quavilin.apps.macaudoctor.model.CategoryFilter;
import com.quavilin.apps.macaudoctor.model.FilterPrefs;

final class SpecialtySubChoiceListener3 implements DialogInterface.OnClickListener  {
	
	private final String[] options;
	final FilterDialogFragment fragment;

	SpecialtySubChoiceListener3(FilterDialogFragment fragment, String[] subSpecialistValues3) {
		this.fragment = fragment;
		options = subSpecialistValues3;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int item) {

		SearchDoctorFragment.filterValues[0] = CategoryFilter.getCategoryNames().get(3) + "-" + options[item];
		SearchDoctorFragment.refreshFilterList();
    	SearchDoctorFragment.resultAdapter.notifyDataSetChanged();
		FilterPrefs.setSubCategory(CategoryFilter.getThirdSubcategoryIds().get(item));

	}

}
