/*
 * Shows an indeterminate progress dialog and stores it on the fragment before starting a
 * SearchThread, so the dialog already exists when SearchResultHandler dismisses it.
 */
package com.quavilin.apps.macaudoctor;

import android.app.ProgressDialog;
import android.view.View;

final class SearchClickListener implements View.OnClickListener{
	
	final SearchDoctorFragment fragment;
	
	SearchClickListener(SearchDoctorFragment searchFragment) {
		fragment = searchFragment;
	}
	
	@Override
	public final void onClick(final View v) {
		fragment.progressDialog = ProgressDialog.show(fragment.getActivity(), null, fragment.getResources().getString(R.string.Searching), true);			
		new SearchThread(fragment).start();	
	}
	
}
