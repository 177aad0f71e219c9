/*
 * Hosts the main screen, where a ViewPager with a tab indicator pages through three fragments and
 * a left sliding menu is toggled by the home button. The activity publishes itself, the pager, the
 * fragment manager, the sliding menu and, in filter mode 1, the options menu through static fields
 * that other classes can read. On each creation it populates FilterOptions and resets every
 * FilterPrefs value to "-1". The static filterMode decides which options items exist and whether
 * the region and specialty items open ClinicFilterDialog. Pressing back asks for confirmation
 * through a dialog.
 */
package com.quavilin.apps.macaudoctor;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.quavilin.apps.macaudoctor.model.FilterOptions;
import com.quavilin.apps.macaudoctor.model.FilterPrefs;
import com.quavilin.apps.macaudoctor.utils.MyApplication;
import com.slidingmenu.lib.SlidingMenu;
import com.viewpagerindicator.TabPageIndicator;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends SherlockFragmentActivity
{
  /**
   * These class names are passed to Fragment.instantiate, and their order in onCreate sets the
   * page order: search, then clinic list, then login.
   */
  private static final String  doctorSearchFragmentName = SearchDoctorFragment.class.getName();
  private static final String  clinicListFragmentName = ClinicListFragment.class.getName();
  private static final String  loginFragmentName     = LoginFragment.class.getName();
  private List<Fragment>       fragments;
  private MainPagerAdapter     pagerAdapter;
  private static ViewPager     viewPager;
  private TabPageIndicator     tabIndicator;
  public static Menu menu;
  public static FragmentManager fragmentManager;
  public static SlidingMenu slidingMenu;
  /**
   * Starts at 0. It is read but never changed in this class, and it selects the options-menu
   * behaviour.
   */
  static int                   filterMode           = 0;
  static Context               appContext;

  /**
   * Returns the most recently created MainActivity, or null if onCreate has not run yet.
   */
  public static Context getInstance()
  {
    return appContext;
  }

  public static ViewPager getViewPager()
  {
    return viewPager;
  }

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_main);
    if (savedInstanceState != null)
    {
      // When state is being restored, the splash screen is started and this activity is finished.
      // finish() does not stop this method, so the setup below still runs.
      Intent intent = new Intent();
      intent.setClass(MainActivity.this, SplashScreen.class);
      startActivity(intent);
      finish();
    }
    appContext = this;
    MyApplication.getInstance().addActivity(this);
    slidingMenu = new SlidingMenu(this);
    slidingMenu.setMode(0);
    slidingMenu.setTouchModeAbove(2);
    slidingMenu.setShadowWidth(15);
    slidingMenu.setShadowDrawable(R.drawable.abs__ab_bottom_transparent_light_holo);
    slidingMenu.setBehindOffset(60);
    // A fade degree of 0.35.
    slidingMenu.setFadeDegree(3.5f / 10);
    slidingMenu.attachToActivity(this, 1);

    slidingMenu.setMenu(R.layout.left_slidingmenu);
    getSupportFragmentManager().beginTransaction()
        .replace(R.id.leftslidingmenu, new SlidingMenuFragment()).commit();
    getSupportActionBar().setDisplayShowHomeEnabled(true);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setIcon(R.drawable.mondobar_icon_launcher);
    getSupportActionBar().setTitle(getResources().getString(R.string.app_name));
    fragmentManager = getSupportFragmentManager();

    fragments = new ArrayList<Fragment>();
    // Instantiate creates each fragment from its class name with no arguments.
    fragments.add(Fragment.instantiate(this, doctorSearchFragmentName));
    fragments.add(Fragment.instantiate(this, clinicListFragmentName));
    fragments.add(Fragment.instantiate(this, loginFragmentName));

    pagerAdapter = new MainPagerAdapter(getSupportFragmentManager(), fragments);
    viewPager = (ViewPager) findViewById(R.id.pager);
    viewPager.setAdapter(pagerAdapter);

    tabIndicator = (TabPageIndicator) findViewById(R.id.indicator);
    tabIndicator.setViewPager(viewPager);
    tabIndicator.setOnPageChangeListener(new MainPageChangeListener(this));

    System.out.println("Initial Data: http://www.medsite.example/mdapi/init.php?page=1");
    FilterOptions filterOptions = new FilterOptions();
    filterOptions.populateDistricts();
    filterOptions.populateSubregions();
    filterOptions.populateGenders();
    filterOptions.populateLanguages();
    filterOptions.populateSpecialties();
    filterOptions.populateRegions();
    filterOptions.populateColoane();

    // "-1" is written to every filter on each creation, so earlier choices do not carry over.
    FilterPrefs.setArea("-1");
    FilterPrefs.setSubRegion("-1");
    FilterPrefs.setGender("-1");
    FilterPrefs.setLanguage("-1");
    FilterPrefs.setCategory("-1");
    FilterPrefs.setRegion("-1");
    FilterPrefs.setClinicRegionId("-1");
    FilterPrefs.setSubCategory("-1");
    FilterPrefs.setSpecialty("-1");
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu)
  {
    // Modes 0 and 2 behave the same. Only mode 1 inflates the clinic filter items and publishes
    // the menu through the static MainActivity.menu.
    if (filterMode == 0)
    {
      // Standard navigation mode
      getSupportActionBar().setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);
    }
    if (filterMode == 1)
    {
      // Show clinic function menu items
      getSupportMenuInflater().inflate(R.menu.clinic_filter_menu, menu);
      // Stored statically so that other classes can change the clinic filter items after
      // inflation.
      MainActivity.menu = menu;
    }
    if (filterMode == 2)
    {
      // Standard navigation mode
      getSupportActionBar().setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);
    }

    return super.onCreateOptionsMenu(menu);
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    // Only the first back press opens the dialog, since held-key repeats are ignored. False is
    // returned for every key.
    if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0))
    {
      AlertDialog.Builder builder = new AlertDialog.Builder(this);
      builder.setMessage(getResources().getString(R.string.Areyousureyouwanttoquit));
      builder.setTitle(getResources().getString(R.string.Prompt));
      builder.setPositiveButton(getResources().getString(R.string.Confirm),
          new ExitDialogConfirmListener(this));
      builder.setNegativeButton(getResources().getString(R.string.Cancel),
          new ExitDialogCancelListener(this));
      builder.create().show();
    }
    return false;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item)
  {
    // Clinic filter menu dialog
    if (filterMode == 1)
    {
      if (item.getItemId() == R.id.menu_item_clinic_filter_region)
      {
        // The region item passes 2 and the specialty item passes 1 to newInstance. Both dialogs
        // use the tag "dialog".
        ClinicFilterDialog.newInstance(getResources().getString(R.string.choose_region), 2).show(
            getSupportFragmentManager(), "dialog");
      }
      else if (item.getItemId() == R.id.menu_item_clinic_filter_spec)
      {
        ClinicFilterDialog.newInstance(getResources().getString(R.string.choose_specailty), 1).show(
            getSupportFragmentManager(), "dialog");
      }
    }

    // Home toggles the sliding menu in every filter mode, after any dialog above is shown.
    switch (item.getItemId())
    {
    case android.R.id.home:
      slidingMenu.toggle();
      break;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  protected void onSaveInstanceState(Bundle outState)
  {
    super.onSaveInstanceState(outState);
  }
}
