/*
 * Serves a fixed list of fragments to a ViewPager, one page per entry, and MainPagerAdapter builds
 * on it to add tab titles.
 */
package com.quavilin.apps.macaudoctor;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * One page per fragment of the list, in list order.
 */
class ClinicPagerAdapter extends FragmentPagerAdapter {
	/**
	 * The list is held by reference and not copied, so getCount and getItem always read the
	 * caller's list as it is now.
	 */
	private final List<Fragment> fragments;

	ClinicPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
		super(fm);
		this.fragments = fragments;
	}

	@Override
	public final Fragment getItem(int position) {
		// Position must lie in 0 to size-1, or List.get throws IndexOutOfBoundsException.
		return fragments.get(position);
	}

	@Override
	public final int getCount() {
		return fragments.size();
	}
}
