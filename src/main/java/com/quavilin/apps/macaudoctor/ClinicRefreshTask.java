/*
 * Loads the next page of clinics for the saved filter in the background. Back on the UI thread, it
 * appends only the new rows to the list the adapter shows and then ends the pull-to-refresh. Both
 * halves work on ClinicListFragment's static clinics list, adapter and list view.
 */
package com.quavilin.apps.macaudoctor;

import android.os.AsyncTask;

import com.quavilin.apps.macaudoctor.model.FilterPrefs;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 继承AsyncTask，在后台线程加载诊所列表的下一页，把新条目加入列表，完成后通知adapter并结束上拉刷新
 */
final class ClinicRefreshTask extends AsyncTask<Void, Void, Void> {
	final ClinicListFragment fragment;

	ClinicRefreshTask(ClinicListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	protected final Void doInBackground(Void... params) {
		// Runs off the UI thread, and the query is built from the filter preferences each time the
		// task runs.
		fragment.clinicService.loadNextClinicPage(FilterPrefs.buildQuery());
		return null;
	}

	@Override
	/** loadClinics builds the rows of every loaded clinic; only the ones not shown yet are added. */
	protected final void onPostExecute(Void result) {
		// This is taken before loadClinics replaces the static list. For example, with 20 rows
		// shown and 40 rebuilt, rows 20 to 39 are appended.
		ArrayList<HashMap<String, Object>> shown = ClinicListFragment.clinics;
		ClinicListFragment.loadClinics();
		shown.addAll(ClinicListFragment.clinics.subList(shown.size(), ClinicListFragment.clinics.size()));
		// The adapter keeps the list it was built on, so that list stays the one in use.
		ClinicListFragment.clinics = shown;
		ClinicListFragment.clinicAdapter.notifyDataSetChanged();
		ClinicListFragment.clinicListView.onRefreshComplete();
	}
}
