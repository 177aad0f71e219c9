/*
 * Page change listener for the clinic details pager whose three callbacks all have empty bodies.
 * Paging therefore changes no state here, and the stored fragment is never read.
 */
package com.quavilin.apps.macaudoctor;

import android.support.v4.view.ViewPager;

final class ClinicPageChangeListener implements ViewPager.OnPageChangeListener {
	final ClinicDetailsFragment fragment;
	
	ClinicPageChangeListener(ClinicDetailsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onPageScrollStateChanged(int state) {

	}

	@Override
	public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public final void onPageSelected(int position) {

	}
}
