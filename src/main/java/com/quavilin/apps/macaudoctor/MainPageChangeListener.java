/*
 * Keeps MainActivity's static filterMode in step with the current page of the main ViewPager, and
 * asks for a new options menu whenever the page changes. Scroll events are ignored.
 */
package com.quavilin.apps.macaudoctor;

import android.support.v4.view.ViewPager;

/**
 * The selected page becomes MainActivity.filterMode (1 is the clinic list), and the options menu
 * is rebuilt for it.
 */
final class MainPageChangeListener implements ViewPager.OnPageChangeListener
{
  final MainActivity activity;

  MainPageChangeListener(MainActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onPageScrollStateChanged(int state)
  {

  }

  @Override
  public final void onPageScrolled(int position, float offset, int offsetPixels)
  {

  }

  @Override
  public final void onPageSelected(int position)
  {
    // The page index is stored as it is: 0 for doctors, 1 for clinics, 2 for account, following
    // MainPagerAdapter's title order.
    MainActivity.filterMode = position;
    activity.supportInvalidateOptionsMenu();
  }
}
