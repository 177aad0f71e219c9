package com.quavilin.apps.macaudoctor;

import android.support.v4.view.ViewPager;

/**
 * Page changes cause no action; all three callbacks are empty.
 */
final class ClinicPageChangeListener implements ViewPager.OnPageChangeListener {
	final ClinicDetailsFragment fragment;
	
	ClinicPageChangeListener(ClinicDetailsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onPageScrollStateChanged(int args0) {

	}

	@Override
	public final void onPageScrolled(int args0, float args1, int args2) {

	}

	@Override
	public final void onPageSelected(int args0) {

	}
}
