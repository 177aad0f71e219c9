/*
 * Applies a language choice. The chosen label goes into slot 3 of
 * SearchDoctorFragment.filterValues, and the filter list is rebuilt and redrawn. The id at the
 * same position of LanguageFilter.getLanguageIds() is then stored in FilterPrefs, so the name and
 * id lists must keep the same order.
 */
package com.quavilin.apps.macaudoctor;

import android.content.DialogInterface;

import com.quavilin.apps.macaudoctor.model.FilterPrefs;
import com.quavilin.apps.macaudoctor.model.LanguageFilter;

final class LanguageChoiceListener implements DialogInterface.OnClickListener  {
	
	private final String[] options;
	final FilterDialogFragment fragment;
	
	LanguageChoiceListener(FilterDialogFragment fragment, String[] languageValues) {
		this.fragment = fragment;
		options = languageValues;
	}
	
	@Override
	public final void onClick(final DialogInterface dialog, final int item) {
		
		SearchDoctorFragment.filterValues[3] = options[item];
		SearchDoctorFragment.refreshFilterList();
    	SearchDoctorFragment.resultAdapter.notifyDataSetChanged();
		
		FilterPrefs.setLanguage(LanguageFilter.getLanguageIds().get(item));

	}
	
}
