package com.quavilin.apps.macaudoctor;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of the main screen, in the order MainActivity adds them; the tab titles follow that order.
 */
final class MainPagerAdapter extends FragmentPagerAdapter
{
  private static final int[] titleIds = { R.string.TabDoctors, R.string.TabClinics, R.string.TabAccount };
  private final List<Fragment> fragments;

  MainPagerAdapter(FragmentManager fragmentManager, List<Fragment> fragments)
  {
    super(fragmentManager);
    this.fragments = fragments;
  }

  @Override
  public final Fragment getItem(int position)
  {
    return fragments.get(position);
  }

  @Override
  public final int getCount()
  {
    return fragments.size();
  }

  @Override
  public final CharSequence getPageTitle(int position)
  {
    return MainActivity.getInstance().getResources().getString(titleIds[position]);
  }
}
