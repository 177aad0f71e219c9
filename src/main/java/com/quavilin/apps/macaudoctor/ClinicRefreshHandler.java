/*
 * Runs on the handler's thread after DataLoadThread finishes, rebuilds ClinicListFragment's static
 * list and adapter from Clinic.getAll(), resets filterMode to 2 and closes the dialog's progress
 * indicator.
 */
package com.quavilin.apps.macaudoctor;

import android.os.Handler;
import android.os.Message;

final class ClinicRefreshHandler extends Handler {
	private final ClinicFilterDialog fragment;

    ClinicRefreshHandler(ClinicFilterDialog fragment) {
		this.fragment = fragment;
	}

	@Override
    public final void handleMessage(Message msg) {
    	// 重新刷新UI
		ClinicListFragment.clinics.clear();
		ClinicListFragment.filterMode = 2;
    	
    	ClinicListFragment.loadClinics();
    	ClinicListFragment.refreshAdapter();
    	ClinicListFragment.clinicAdapter.notifyDataSetChanged();

    	fragment.progressDialog.dismiss();
	}
}
