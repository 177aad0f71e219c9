/*
 * Builds the sliding menu as one list made of two titled sections and maps each clicked row
 * position to an action. The account rows need a logged-in user, which is checked through
 * DataStore. The other rows open screens, send feedback mail or exit. The position constants
 * depend on the order and size of the sections added in onActivityCreated, so changing either
 * means renumbering them.
 */
package com.quavilin.apps.macaudoctor;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.actionbarsherlock.app.SherlockListFragment;
import com.quavilin.apps.macaudoctor.model.DataStore;
import com.quavilin.apps.macaudoctor.utils.AppUtils;
import com.quavilin.apps.macaudoctor.utils.MyApplication;

/**
 * The sliding menu's list: an account section (favourites, personal info) and a section with
 * settings, terms of use, disclaimer, feedback and exit. Positions count the two header rows.
 */
public class SlidingMenuFragment extends SherlockListFragment
{
  /**
   * Row 0 is the account header, so the two account items sit at rows 1 and 2.
   */
  static final int FAVOURITES = 1;
  static final int PERSONAL_INFO = 2;
  /**
   * Row 3 is the second header, so its five items take rows 4 to 8 in the order they are added.
   */
  static final int SETTINGS = 4;
  static final int TERMS = 5;
  static final int DISCLAIMER = 6;
  static final int FEEDBACK = 7;
  static final int EXIT = 8;

  @Override
  public void onActivityCreated(Bundle savedInstanceState)
  {
    super.onActivityCreated(savedInstanceState);
    CompositeAdapter adapter = new CompositeAdapter(getActivity());
    adapter.addSection(getString(R.string.TabAccount), new ArrayAdapter<String>(getActivity(),
        android.R.layout.simple_list_item_1, new String[] { getString(R.string.MenuFavourites),
            getString(R.string.PersonalInfo) }));
    adapter.addSection(getString(R.string.MenuMore), new ArrayAdapter<String>(getActivity(),
        android.R.layout.simple_list_item_1, new String[] { getString(R.string.MenuSettings),
            getString(R.string.MenuTerms), getString(R.string.MenuDisclaimer),
            getString(R.string.MenuFeedback), getString(R.string.Exit) }));
    setListAdapter(adapter);
  }

  @Override
  public void onListItemClick(ListView list, View view, int position, long id)
  {
    if (position == FAVOURITES || position == PERSONAL_INFO)
    {
      // Refreshed before reading, so a login made after the menu was built is seen.
      DataStore.refresh();
      // Any status other than 1 blocks both account items with a toast.
      if (DataStore.getLoginStatus() != 1)
      {
        Toast.makeText(getActivity(), getString(R.string.LoginFirstPlease), Toast.LENGTH_SHORT).show();
        return;
      }
    }
    // Header rows 0 and 3 match no case and do nothing.
    switch (position)
    {
    case FAVOURITES:
      // The favourites show on the login tab once logged in.
      MainActivity.getViewPager().setCurrentItem(2);
      // Closes the menu so the favourites page is visible after the switch.
      MainActivity.slidingMenu.toggle();
      break;
    case PERSONAL_INFO:
      open(MyInfo.class);
      break;
    case SETTINGS:
      open(SettingPreferences.class);
      break;
    case TERMS:
      open(Termofuse.class);
      break;
    case DISCLAIMER:
      open(Discamer.class);
      break;
    case FEEDBACK:
      // Feedback mail uses the FeedbackEmail string and the feedback label, with an empty last
      // argument.
      AppUtils.sendEmail(getActivity(), getString(R.string.FeedbackEmail),
          getString(R.string.MenuFeedback), "");
      break;
    case EXIT:
      // Leaves the whole app the same way as the exit dialog's confirm button.
      MyApplication.getInstance().exitApp();
      break;
    }
  }

  /**
   * Starts the screen with a plain explicit intent that carries no extras.
   */
  private void open(Class<?> screen)
  {
    Intent intent = new Intent();
    intent.setClass(getActivity(), screen);
    startActivity(intent);
  }
}
