/*
 * Runs the search on its own thread. The keyword text is copied into FilterPrefs before the query
 * is built and passed to loadFirstDoctorPage, and message 0 then goes to the fragment's handler.
 */
package com.quavilin.apps.macaudoctor;

import com.quavilin.apps.macaudoctor.model.ApiClient;
import com.quavilin.apps.macaudoctor.model.FilterPrefs;

final class SearchThread extends Thread{
	
	final SearchDoctorFragment fragment;
	
	SearchThread(SearchDoctorFragment searchFragment) {
		fragment = searchFragment;
	}
	
	@Override
	public final void run() {
		FilterPrefs.setKeyword(fragment.keywordsInput.getText().toString());
		ApiClient client = new ApiClient();
		client.loadFirstDoctorPage(FilterPrefs.getSearchQuery());
		fragment.handler.sendEmptyMessage(0);

	}
	
}
