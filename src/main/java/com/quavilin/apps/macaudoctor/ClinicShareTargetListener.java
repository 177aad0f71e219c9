/*
 * Captures the clinic details screen when the user picks a share target.
 */
package com.quavilin.apps.macaudoctor;

import android.content.Intent;

import com.actionbarsherlock.widget.ShareActionProvider;
import com.quavilin.apps.macaudoctor.utils.AppUtils;

final class ClinicShareTargetListener implements ShareActionProvider.OnShareTargetSelectedListener {
	/**
	 * The details fragment whose screen is captured.
	 */
	final ClinicDetailsFragment fragment;

	ClinicShareTargetListener(ClinicDetailsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final boolean onShareTargetSelected(ShareActionProvider provider, Intent intent) {
		// Same as the doctor screen: the screenshot is saved to the path the share intent names.
		AppUtils.saveScreenshot(fragment, this.fragment);
		return false;
	}
}
