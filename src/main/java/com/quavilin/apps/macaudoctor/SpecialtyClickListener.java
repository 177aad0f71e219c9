/*
 * Handles a pick in the type-1 category list: it stores the matching CategoryFilter key as the
 * specialty filter, reloads clinics through DataLoadThread behind a progress dialog and titles the
 * specialty menu item.
 */
package com.quavilin.apps.macaudoctor;

import android.app.ProgressDialog;
import android.content.DialogInterface;

import com.quavilin.apps.macaudoctor.model.CategoryFilter;
import com.quavilin.apps.macaudoctor.model.FilterPrefs;

final class SpecialtyClickListener implements DialogInterface.OnClickListener {
	private final ClinicFilterDialog fragment;

    SpecialtyClickListener(ClinicFilterDialog fragment) {
		this.fragment = fragment;
	}

	@Override
    public final void onClick(DialogInterface dialog, int item) {
    	// getKeys and getNames are read with the same item index, so they must stay aligned.
    	FilterPrefs.setSpecialty(CategoryFilter.getKeys().get(item));
    	
    	this.fragment.progressDialog = ProgressDialog.show(this.fragment.getActivity(), null, this.fragment.getResources().getString(R.string.Loading), true);

		new DataLoadThread(this.fragment).start();
		MainActivity.menu.findItem(R.id.menu_item_clinic_filter_spec).setTitle( CategoryFilter.getNames().get(item));
		
    }
}
