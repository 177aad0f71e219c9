/*
 * Reacts to a tap on the clinic list. It shows an indeterminate Loading dialog on the fragment and
 * passes the tapped row's position to ClinicListFragment.openClinic.
 */
package com.quavilin.apps.macaudoctor;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.AdapterView;

final class ClinicListItemClickListener implements AdapterView.OnItemClickListener {
	final ClinicListFragment fragment;

	ClinicListItemClickListener(ClinicListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	/** 显示进度等待框，然后在后台加载所点诊所的详情 */
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Shown before the thread starts so ClinicOpenHandler always has a dialog to dismiss.
		fragment.progressDialog = ProgressDialog.show(fragment.getActivity(),
				null, fragment.getResources().getString(R.string.Loading), true);
		ClinicListFragment.openClinic(fragment, position);
	}
}
