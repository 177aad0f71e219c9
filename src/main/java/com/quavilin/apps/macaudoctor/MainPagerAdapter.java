/*
 * Main-screen pager adapter that reuses ClinicPagerAdapter's paging and adds a title for each
 * page's tab.
 */
package com.quavilin.apps.macaudoctor;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

/**
 * Pages of the main screen, in the order MainActivity adds them; the tab titles follow that order.
 */
final class MainPagerAdapter extends ClinicPagerAdapter
{
  /**
   * Index i holds the title of page i, so the fragment list must hold at most three pages, in this
   * order. A fourth page would throw ArrayIndexOutOfBoundsException.
   */
  private static final int[] titleIds = { R.string.TabDoctors, R.string.TabClinics, R.string.TabAccount };

  MainPagerAdapter(FragmentManager fragmentManager, List<Fragment> fragments)
  {
    super(fragmentManager, fragments);
  }

  @Override
  public final CharSequence getPageTitle(int position)
  {
    // Resources come from MainActivity's static instance, so that activity must exist before
    // titles are requested.
    return MainActivity.getInstance().getResources().getString(titleIds[position]);
  }
}
