/*
 * Saves a screenshot through AppUtils whenever a share target is picked, passing the fragment as
 * both arguments, and then returns false.
 */
package com.quavilin.apps.macaudoctor;

import android.content.Intent;

import com.actionbarsherlock.widget.ShareActionProvider;
import com.quavilin.apps.macaudoctor.utils.AppUtils;

final class ShareTargetListener implements ShareActionProvider.OnShareTargetSelectedListener {
	final DoctorDetailsFragment fragment;

	ShareTargetListener(DoctorDetailsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final boolean onShareTargetSelected(ShareActionProvider provider, Intent intent) {
		AppUtils.saveScreenshot(fragment, this.fragment);
		return false;
	}
}
