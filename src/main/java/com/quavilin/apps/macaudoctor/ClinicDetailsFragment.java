/*
 * Shows the details of the first Favorite entry as a sectioned list of four detail rows and seven
 * weekday-hour rows, with a swipeable photo pager and an action bar that has share and favourite
 * items. The subtitle arrays are read from that entry once when the class loads and again in each
 * onStart. They are then copied into the row lists that two SimpleAdapters display inside one
 * SectionedAdapter. The favourite item toggles: when DataStore reports login status 1, it starts a
 * removal or an add thread behind a progress dialog, and otherwise it shows a login prompt. The
 * menu is kept in a static field so updateFavouriteIcon can change the heart icon later.
 */
package com.quavilin.apps.macaudoctor;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.actionbarsherlock.widget.ShareActionProvider;
import com.quavilin.apps.macaudoctor.model.ApiClient;
import com.quavilin.apps.macaudoctor.model.DataStore;
import com.quavilin.apps.macaudoctor.model.Favorite;
import com.quavilin.apps.macaudoctor.utils.AppUtils;
import com.quavilin.apps.macaudoctor.utils.ListParser;
import com.viewpagerindicator.CirclePageIndicator;
import com.viewpagerindicator.PageIndicator;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClinicDetailsFragment  extends SherlockFragmentActivity {
    /**
     * Section headers in display order: index 0 heads the detail rows and index 1 the opening
     * hours, which is the order onCreate adds them in.
     */
    private static final int[] sectionTitleIds = new int[] {R.string.Clinicintroduction, R.string.Clinichours};
    /**
     * Row labels for the detail section; position i pairs with detailSubtitles[i], so both arrays
     * must keep the same length of four.
     */
    private static final int[] detailTitleIds = new int[] {R.string.Indications, R.string.Tel, R.string.OnsiteDoctors, R.string.Address};
    /**
     * Monday-first labels that pair by index with weekdayHours, seven entries each.
     */
    private static final int[] weekdayTitleIds = new int[] {R.string.Monday, R.string.Tuesday, R.string.Wednesday, R.string.Thursday, R.string.Friday,
        R.string.Saturday, R.string.Sunday};

    /**
     * Evaluated when the class is loaded, so Favorite's list must already hold at least one entry
     * at that point or get(0) throws; onStart later replaces this array with fresh values.
     */
    private static String[] detailSubtitles = new String[] {
            Favorite.getList().get(0).getIndications(),
            Favorite.getList().get(0).getTel(),
            Favorite.getList().get(0).getOnsiteDoctors(),
            Favorite.getList().get(0).getAddress()
        };
    /**
     * Has the same load-time precondition as detailSubtitles, and its Monday-to-Sunday order
     * matches weekdayTitleIds.
     */
    private static String[] weekdayHours = new String[] {
        Favorite.getList().get(0).getMondayHours(), Favorite.getList().get(0).getTuesdayHours(), Favorite.getList().get(0).getWednesdayHours(), Favorite.getList().get(0).getThursdayHours(), Favorite.getList().get(0).getFridayHours(),
        Favorite.getList().get(0).getSaturdayHours(), Favorite.getList().get(0).getSundayHours()
        };

	// ui stuff
    private SectionedAdapter sectionAdapter;
    /**
     * Backing lists shared by reference with detailAdapter and hoursAdapter; they are refilled in
     * place rather than replaced, so the adapters keep seeing them.
     */
    ArrayList<Map<String, String>> detailItems;
    ArrayList<Map<String, String>> hoursItems;
    private SimpleAdapter detailAdapter;
    private SimpleAdapter hoursAdapter;
	ClinicPagerAdapter photoAdapter;
	PageIndicator photoIndicator;
	ViewPager photoPager;
	private ListView detailList;

	// data storage
    static ApiClient apiClient;

	// thread & async
	ProgressDialog progressDialog;
	Handler handler = new ClinicFavouriteHandler(this);

	// parsers
	ListParser listParser = new ListParser();
	AppUtils appUtils = new AppUtils();

	// menus & actionbar
	public static Menu optionsMenu;

	// Shows the favourite icon matching the current favourite state
	static void updateFavouriteIcon() {
        // Reads the menu saved by onCreateOptionsMenu, so this must only run after that menu
        // exists, since optionsMenu is null before then.
        if (DataStore.isFavourite()) {
        	optionsMenu.findItem(R.id.menu_item_share_action_provider_Favourite).setIcon(R.drawable.heart_bookmark);
        } else {
        	optionsMenu.findItem(R.id.menu_item_share_action_provider_Favourite).setIcon(R.drawable.heart);
        }
	}

	/**
	 * Builds one row map per detail label, keyed "title" and "subtitle" to match the from-keys
	 * given to detailAdapter; clearing first keeps the calls from onCreate and each onStart from
	 * doubling the rows.
	 */
	private void fillDetailItems() {
        detailItems.clear();
        for (int i = 0; i < detailTitleIds.length; i++) {
            Map<String, String> map = new HashMap<String, String>();
            map.put("title", getResources().getString(detailTitleIds[i]));
            map.put("subtitle", detailSubtitles[i]);
            detailItems.add(map);
        }
    }

    /**
     * Same scheme as fillDetailItems for the weekday rows, so each call leaves exactly seven rows.
     */
    private void fillHoursItems() {
        hoursItems.clear();
        for (int i = 0; i < weekdayTitleIds.length; i++) {
            Map<String, String> map = new HashMap<String, String>();
            map.put("title", getResources().getString(weekdayTitleIds[i]));
            map.put("subtitle", weekdayHours[i]);
            hoursItems.add(map);
        }
    }

	/**
	 * Shown when a favourite change is requested while the login status is not 1; both button
	 * listeners are constructed with this activity.
	 */
	private void showLoginDialog() {
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setTitle(getResources().getString(R.string.Addtomyfav));
        alert.setMessage(getResources().getString(R.string.LoginFirstPlease));

        alert.setNegativeButton(getResources().getString(R.string.Cancel),
        		new ClinicCancelListener(this));

        alert.setPositiveButton(getResources().getString(R.string.Login),
        		new ClinicConfirmListener(this));
        alert.create().show();
	}

    /**
     * Copies the raw icon over the app's file "icon.png" in 1024-byte chunks. The loop ends when
     * read returns -1 at end of stream. Read and open errors are ignored, and the copy simply
     * stops.
     */
    private void copyIconToFile() {
        InputStream is = null;
        FileOutputStream os = null;
        try {
            is = getResources().openRawResource(R.raw.icon);
            // MODE_PRIVATE truncates any existing icon.png, so each call rewrites the file from
            // the start.
            os = openFileOutput("icon.png", Context.MODE_PRIVATE);
            byte[] data = new byte[1024];
            int count;
            try {
                // Each pass writes only the count bytes just read, so a final partial chunk, such
                // as 300 bytes in the 1024-byte buffer, is copied without stale trailing data.
                while ((count = is.read(data)) > 0) {
                    os.write(data, 0, count);
                }
            } catch (IOException ioe) {

            }
        } catch (FileNotFoundException e) {

        } finally {
                try {
                    is.close();
                } catch (IOException ie) {

                }
                try {
                    os.close();
                } catch (IOException ioe) {

                }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
	}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.fragment_clinicdetails);
        // Each creation replaces the static ApiClient, so all instances of this activity share the
        // most recently created one.
        apiClient = new ApiClient();

        getSupportActionBar().setDisplayShowHomeEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(Favorite.getList().get(0).getName());
        sectionAdapter = new SectionedAdapter(this);
        // Each list must exist before its fill method runs, because the fill method clears it
        // first.
        detailItems = new ArrayList<Map<String, String>>();
        fillDetailItems();
        hoursItems = new ArrayList<Map<String, String>>();
        fillHoursItems();

        // The key array maps "title" and "subtitle" from each row map onto the two TextViews of
        // the item layout, by position.
        detailAdapter = new SimpleAdapter(this, detailItems,
                R.layout.clinic_details_item,
                new String[] { "title", "subtitle" }, new int[] { R.id.clinic_details_items1_title,
                        R.id.clinic_details_items1_subtitle });

        hoursAdapter = new SimpleAdapter(this, hoursItems,
                R.layout.clinic_details_item2,
                new String[] { "title", "subtitle" }, new int[] { R.id.clinic_details_items2_title,
                        R.id.clinic_details_items2_subtitle });

        // The order of addSection sets the display order, with details above hours.
        sectionAdapter.addSection(getResources().getString(sectionTitleIds[0]), detailAdapter);
        sectionAdapter.addSection(getResources().getString(sectionTitleIds[1]), hoursAdapter);

        detailList = (ListView)findViewById(R.id.clinic_details_list);
        detailList.setAdapter(sectionAdapter);
        detailList.setOnItemClickListener(new ClinicItemClickListener(this));
        // A transparent cache color hint stops the list background from being painted solid while
        // it scrolls.
        detailList.setCacheColorHint(Color.TRANSPARENT);

        // The photos field is parsed into one string per photo, and the pager gets one
        // PhotoFragment per entry with that string and its position: three photos yield pages 0, 1
        // and 2, and no entries leave the pager empty.
        final List<String> photoList = listParser.parse(Favorite.getList().get(0).getPhotos());
        final int picCount = photoList.size();
        
        ArrayList<Fragment> fragments = new ArrayList<Fragment>();

        for(int i=0;i<picCount;i++){
        	fragments.add(PhotoFragment.newInstance(photoList.get(i), 1, i));
        }
        
        photoAdapter = new ClinicPagerAdapter(getSupportFragmentManager(), fragments);
    	photoPager = (ViewPager)findViewById(R.id.clinic_pic_pager);
    	photoPager.setAdapter(photoAdapter);

    	photoIndicator = (CirclePageIndicator)findViewById(R.id.clinic_pic_indicator);
        photoIndicator.setViewPager(photoPager);
        // The page-change listener is set on the indicator, because the indicator registers itself
        // as the pager's listener and forwards the events.
        photoIndicator.setOnPageChangeListener(new ClinicPageChangeListener(this));

        // Runs on every creation, so icon.png is rewritten each time the activity is created.
        copyIconToFile();

        // DataStore is refreshed before its login status is read; throughout this class, status 1
        // is the only value treated as logged in.
        DataStore.refresh();
        if (DataStore.getLoginStatus() == 1) {
            DataStore.isFavourite();
        }
    }

	@Override
    public boolean onCreateOptionsMenu(com.actionbarsherlock.view.Menu menu) {
        getSupportMenuInflater().inflate(R.menu.share_action_provider, menu);
        MenuItem shareItem = menu.findItem(R.id.menu_item_share_action_provider_action_bar);
        MenuItem favouriteItem = menu.findItem(R.id.menu_item_share_action_provider_Favourite);
        ShareActionProvider sherlockActionProvider =
                (ShareActionProvider) shareItem.getActionProvider();
        sherlockActionProvider.setShareHistoryFileName("share_history.xml");
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/*");
		// The share intent sends the file at AppUtils.screenshotPath as an image stream, using the
		// path as it stands when the menu is built.
		shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(AppUtils.screenshotPath)));
        sherlockActionProvider.setShareIntent(shareIntent);
        sherlockActionProvider.setOnShareTargetSelectedListener(new ClinicShareTargetListener(this));

        // The first icon shown reflects the favourite state at the moment the menu is created.
        if (DataStore.isFavourite() == true) {
        	favouriteItem.setIcon(R.drawable.heart_bookmark);
        } else {
        	favouriteItem.setIcon(R.drawable.heart);
        }
        // Saved statically for updateFavouriteIcon, so it holds the most recently created menu.
        optionsMenu = menu;
        return super.onCreateOptionsMenu(menu);
        }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == android.R.id.home) {
            finish();
        } else if(item.getItemId() == R.id.menu_item_share_action_provider_Favourite) {
        	// If the entry is already a favourite the tap removes it, and otherwise it adds it;
        	// both branches refresh DataStore first so the login check sees the latest status.
        	if (DataStore.isFavourite() == true) {
        		DataStore.refresh();
            	if (DataStore.getLoginStatus() == 1) {
                    // An indeterminate dialog with no title is kept in progressDialog while
                    // ClinicLoadThread, built with this activity, runs.
                    progressDialog = ProgressDialog.show(ClinicDetailsFragment.this, 
                            null, getResources().getString(R.string.Deletefrommyfavclinic), true);

                    new ClinicLoadThread(this).start();
            	}
            	else {
                    showLoginDialog();
            	}
            } else {
            	DataStore.refresh();
            	if (DataStore.getLoginStatus() == 1) {
                    // Same flow as the removal branch, but with the add message and
                    // ClinicFavoriteThread.
                    progressDialog = ProgressDialog.show(ClinicDetailsFragment.this,
                            null, getResources().getString(R.string.Addtomyfavclinic), true);

                    new ClinicFavoriteThread(this).start();
            	}
            	else {
                    showLoginDialog();
            	}
            }
        }
        // Returns true for every item, including ones not handled above.
        return true;
    }

    @Override
    protected void onStart() {
        // Re-reads the first Favorite entry each time the activity becomes visible; the fill
        // methods then copy the new arrays into the lists the adapters already hold.
        detailSubtitles = new String[] {Favorite.getList().get(0).getIndications(),
                Favorite.getList().get(0).getTel(),
                Favorite.getList().get(0).getOnsiteDoctors(),
                Favorite.getList().get(0).getAddress()};
        weekdayHours = new String[] {Favorite.getList().get(0).getMondayHours(), Favorite.getList().get(0).getTuesdayHours(), Favorite.getList().get(0).getWednesdayHours(), Favorite.getList().get(0).getThursdayHours(), Favorite.getList().get(0).getFridayHours(),
            Favorite.getList().get(0).getSaturdayHours(), Favorite.getList().get(0).getSundayHours()
            };
        fillDetailItems();
        fillHoursItems();
        // Both inner adapters are notified first, then the sectioned wrapper that draws from them.
        detailAdapter.notifyDataSetChanged();
        hoursAdapter.notifyDataSetChanged();
        sectionAdapter.notifyDataSetChanged();
    	super.onStart();
    }

    @Override
    protected void onResume() {
        // Only notifies the adapters; the row data itself was last rebuilt in onStart.
        detailAdapter.notifyDataSetChanged();
        hoursAdapter.notifyDataSetChanged();
        sectionAdapter.notifyDataSetChanged();
    	super.onResume();
    }
}
