/*
 * Opens the first-level filter dialog for the row tapped in the search fragment's filter list. Row
 * positions follow the order of SearchDoctorFragment.filterLabelIds, so positions 0 to 3 open
 * dialog types 1 to 4 with a matching title string, and position 4, the phone appointment row,
 * opens nothing.
 */
package com.quavilin.apps.macaudoctor;

import android.view.View;
import android.widget.AdapterView;

final class FilterItemClickListener implements AdapterView.OnItemClickListener{
	
	final SearchDoctorFragment fragment;
	
	FilterItemClickListener(SearchDoctorFragment searchFragment) {
		fragment = searchFragment;
	}
	

	@Override
	public final void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
		switch (position) {
		case 0://Specialist
			FilterDialogFragment.newInstance(fragment.getResources().getString(R.string.choose_specailty), 1)
			.show(fragment.getFragmentManager(), "dialog");
			break;
		case 1://Region
			FilterDialogFragment.newInstance(fragment.getResources().getString(R.string.choose_region), 2)
			.show(fragment.getFragmentManager(), "dialog");
			break;
		case 2://Gender
			// The gender and language dialogs get tags of their own, while the specialty and
			// region dialogs share the tag "dialog".
			FilterDialogFragment.newInstance(fragment.getResources().getString(R.string.choose_Gender), 3)
			.show(fragment.getFragmentManager(), "Genderdialog");
			break;
		case 3://Language
			FilterDialogFragment.newInstance(fragment.getResources().getString(R.string.choose_language), 4)
			.show(fragment.getFragmentManager(), "Languagedialog");
			break;
		case 4://Phone
			break;
		}
	}

}
