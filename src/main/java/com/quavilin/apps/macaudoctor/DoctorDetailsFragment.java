/*
 * Shows the selected doctor's details screen. The header shows name, gender, type, voucher status,
 * clinic and avatar. Below it a sectioned list holds introduction rows and weekly clinic hours.
 * Every value comes from the first entry of DoctorProfile.getSelected(). onCreate builds the two
 * row lists and their adapters, then onStart re-reads the doctor, refills those same lists and
 * notifies the adapters so the list shows current data. The options menu offers sharing of a
 * screenshot file and a favourite toggle that, once logged in, starts a background add or delete
 * thread.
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
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.actionbarsherlock.widget.ShareActionProvider;
import com.quavilin.apps.macaudoctor.model.ApiClient;
import com.quavilin.apps.macaudoctor.model.DataStore;
import com.quavilin.apps.macaudoctor.model.DoctorProfile;
import com.quavilin.apps.macaudoctor.utils.AppUtils;
import com.quavilin.apps.macaudoctor.utils.ListParser;
import com.loopj.android.image.SmartImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class DoctorDetailsFragment extends SherlockFragmentActivity {
	EmptyPlaceholder imageHelper;
    ApiClient apiClient;
    private TextView nameView;
    private TextView typeView;
    private TextView genderView;
    private TextView cardView;
	private TextView clinicView;
	private SmartImageView avatarView;
	private ListView listView;
	private SectionedAdapter sectionAdapter;
	private ArrayList<Map<String, String>> profileItems;
	private ArrayList<Map<String, String>> hoursItems;

	SimpleAdapter profileAdapter;
	SimpleAdapter hoursAdapter;
	final ListParser listParser = new ListParser();
	final AppUtils storage = new AppUtils();
	final Handler handler = new DoctorDetailsHandler(this);
	Context context;

	/**
	 * Static so that updateFavouriteIcon can reach it without an instance; it stays null until
	 * onCreateOptionsMenu has run.
	 */
	public static Menu optionsMenu;
	ProgressDialog progressDialog;

	private static final int[] profileTitleIds = {R.string.Profile, R.string.Indications, R.string.Tel, R.string.Address};
	/**
	 * Evaluated once when the class is loaded, so a doctor must already be selected at that point;
	 * onStart replaces it with the current doctor's values. Entries must stay in the same order as
	 * profileTitleIds, index for index.
	 */
	private static String[] profileValues = {DoctorProfile.getSelected().get(0).getProfile(), DoctorProfile.getSelected().get(0).getIndications(), DoctorProfile.getSelected().get(0).getPhone(), DoctorProfile.getSelected().get(0).getAddress()}; // profileValues[1] contains indications list
	private static final int[] weekdayIds = {R.string.Monday, R.string.Tuesday, R.string.Wednesday, R.string.Thursday, R.string.Friday, R.string.Saturday, R.string.Sunday};
	/**
	 * Seven entries from Monday to Sunday, matched by index to weekdayIds and also replaced in
	 * onStart.
	 */
	private static String[] weekdayHours = {DoctorProfile.getSelected().get(0).getMondayHours(), DoctorProfile.getSelected().get(0).getTuesdayHours(), DoctorProfile.getSelected().get(0).getWednesdayHours(), DoctorProfile.getSelected().get(0).getThursdayHours(), DoctorProfile.getSelected().get(0).getFridayHours(), DoctorProfile.getSelected().get(0).getSaturdayHours(), DoctorProfile.getSelected().get(0).getSundayHours()};
	private static final int[] sectionTitleIds = {R.string.Doctorintroduction, R.string.Clinichours};

	/**
	 * Chooses the bookmarked heart or the plain heart from DataStore.isFavourite(); it needs
	 * optionsMenu, which only onCreateOptionsMenu sets.
	 */
	static void updateFavouriteIcon(){
		if (DataStore.isFavourite()){
			optionsMenu.findItem(R.id.menu_item_share_action_provider_Favourite).setIcon(R.drawable.heart_bookmark);
		} else {
			optionsMenu.findItem(R.id.menu_item_share_action_provider_Favourite).setIcon(R.drawable.heart);
		}
	}

	private void fillProfileItems(){
		// Clearing first lets onStart refill without duplicating rows; the list object itself is
		// kept because the adapter built in onCreate holds it.
		profileItems.clear();
		for (int i = 0; i < profileTitleIds.length; i++){
			Map<String, String> data = new HashMap<String, String>();
			data.put("title", getResources().getString(profileTitleIds[i]));
			// Row i pairs title i with value i, e.g. i = 2 gives the Tel title with the doctor's
			// phone number.
			data.put("subtitle", profileValues[i]);
			profileItems.add(data);
		}
	}

	/**
	 * Opens DoctorMap, which reads the same selected doctor to place its clinic marker.
	 */
	static void openMap(DoctorDetailsFragment activity){
		Intent intent = new Intent();
		intent.setClass(activity, DoctorMap.class);
		activity.startActivity(intent);
	}

	private void fillHoursItems(){
		hoursItems.clear();
		for (int i = 0; i < weekdayIds.length; i++){
			Map<String, String> data = new HashMap<String, String>();
			data.put("title", getResources().getString(weekdayIds[i]));
			data.put("subtitle", weekdayHours[i]);
			hoursItems.add(data);
		}
	}

	/**
	 * Asks the user to log in before changing favourites; the Login and Cancel buttons are handled
	 * by listener classes given this activity.
	 */
	private void showLoginDialog(){
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(getResources().getString(R.string.Addtomyfav));
		builder.setMessage(getResources().getString(R.string.LoginFirstPlease));
		builder.setNegativeButton(getResources().getString(R.string.Cancel), new DoctorDetailsCancelListener(this));
		builder.setPositiveButton(getResources().getString(R.string.Login), new DoctorDetailsLoginListener(this));
		builder.create().show();
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.doctor_details);

		imageHelper = new EmptyPlaceholder();
        apiClient = new ApiClient();

        this.nameView = (TextView) findViewById(R.id.doctor_details_name);
        this.genderView = (TextView) findViewById(R.id.doctor_details_gender);
        this.typeView = (TextView) findViewById(R.id.doctor_details_type);
        this.cardView = (TextView) findViewById(R.id.doctor_details_card);
        this.clinicView = (TextView) findViewById(R.id.doctor_details_clinic);
        this.avatarView = (SmartImageView) findViewById(R.id.doctor_details_avatar);
        
        context = this;
         
        getSupportActionBar().setDisplayShowHomeEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setTitle(DoctorProfile.getSelected().get(0).getName());

		sectionAdapter = new SectionedAdapter(this);
		
		// Both lists must exist before the fill calls and the adapter construction below, which
		// wrap these same list objects.
		profileItems = new ArrayList<Map<String,String>>();
		hoursItems = new ArrayList<Map<String,String>>();
		
		fillProfileItems();
		fillHoursItems();
		
		// The "title" and "subtitle" keys must match the keys written by the fill methods; each
		// key fills the TextView id at the same position in the second array.
		profileAdapter = new SimpleAdapter(this, profileItems, R.layout.doctor_details_item, new String[] { "title",	"subtitle" }, new int[] { R.id.doctor_details_items1_title, R.id.doctor_details_items1_subtitle });
		hoursAdapter = new SimpleAdapter(this, hoursItems, R.layout.doctor_details_item2, new String[] { "title",	"subtitle" }, new int[] { R.id.doctor_details_items2_title, R.id.doctor_details_items2_subtitle });

		// Sections appear in the order they are added: introduction first, then clinic hours.
		sectionAdapter.addSection(getResources().getString(sectionTitleIds[0]), profileAdapter);
		sectionAdapter.addSection(getResources().getString(sectionTitleIds[1]), hoursAdapter);
        
		// Get a reference to the list and set its adapter
		listView = ((ListView) findViewById(R.id.doctor_details_list));
		listView.setAdapter(sectionAdapter);
		listView.setOnItemClickListener(new ContactItemClickListener(this));
		// A transparent cache colour hint lets the list background show through while the list scrolls.
		listView.setCacheColorHint(Color.TRANSPARENT);

        avatarView.setOnClickListener(new DoctorPhotosClickListener(this));
        
		// Refreshed before the login status is read, so the check sees the current user.
		DataStore.refresh();
		// Only a status of exactly 1 is treated as logged in here.
		if (DataStore.getLoginStatus() == 1){
			DataStore.isFavourite();	
		}
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		getSupportMenuInflater().inflate(R.menu.share_action_provider, menu);
		MenuItem shareItem = menu.findItem(R.id.menu_item_share_action_provider_action_bar);
		MenuItem favouriteItem = menu.findItem(R.id.menu_item_share_action_provider_Favourite);
		ShareActionProvider myShareActionProvider = (ShareActionProvider) shareItem.getActionProvider();
		myShareActionProvider.setShareHistoryFileName("share_history.xml");

	    Intent myShareIntent = new Intent(Intent.ACTION_SEND);
	    myShareIntent.setType("image/*");
	    // Shares the file at AppUtils.screenshotPath as an image stream. The intent is built once
	    // per menu creation, so it always points at that path, whatever is written there later.
	    myShareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(AppUtils.screenshotPath)));
	    myShareActionProvider.setShareIntent(myShareIntent);
	    myShareActionProvider.setOnShareTargetSelectedListener(new ShareTargetListener(this));
	    
	    if (DataStore.isFavourite()){
	    	favouriteItem.setIcon(R.drawable.heart_bookmark);
	    } else {
			favouriteItem.setIcon(R.drawable.heart);
        }

	    // Stored after the icon is set, so later updateFavouriteIcon calls change this same menu.
	    optionsMenu = menu;
	    
	    return super.onCreateOptionsMenu(menu);
	}
	
	@Override
    public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
        	finish();
		} else if (item.getItemId() == R.id.menu_item_share_action_provider_Favourite){
			if (DataStore.isFavourite()){
				// Refreshing before reading the login status matches the order used in onCreate.
				DataStore.refresh();
				// Only a login status of exactly 1 starts the background delete. Any other,
				// including 0, shows the login prompt.
				if (DataStore.getLoginStatus() == 1){
					// The indeterminate dialog is kept in a field so it stays reachable while the
					// thread runs.
					progressDialog = ProgressDialog.show(this, null, getResources().getString(R.string.Deletefrommyfavdoc), true);
					new DeleteFavouriteThread(this).start();					
				} else {
					showLoginDialog();
				}
			} else {
				DataStore.refresh();
				// Same login rule as the delete branch.
				if (DataStore.getLoginStatus() == 1){
					progressDialog = ProgressDialog.show(this, null, getResources().getString(R.string.Addtomyfavdoc), true);
					new AddFavouriteThread(this).start();
				} else {
					showLoginDialog();
				}
			}
		}
		
		// Returning true marks every item as handled, including ids not matched above.
		return true;
	}
	
    @Override
    protected void onStart() {
    	
        nameView.setText(DoctorProfile.getSelected().get(0).getName());
        genderView.setText(DoctorProfile.getSelected().get(0).getGender());
        int typeCode = DoctorProfile.getSelected().get(0).getTypeCode();
        // Maps the type code to an index into DoctorProfile.getTypeNames(). Codes 0, 5 and 7 give
        // 1, and codes 3, 4 and 6 give 2. Any other code gives 3, e.g. code 4 gives index 2 and
        // code 2 gives index 3. Index 0 is never chosen.
        int typeIndex = (typeCode == 0 || typeCode == 5 || typeCode == 7? 1:(typeCode == 3 || typeCode == 4 || typeCode == 6? 2:3));
        typeView.setText((DoctorProfile.getTypeNames())[typeIndex]);
        // Only the exact string "1" counts as accepting vouchers; any other value shows the NO
        // hint.
        if (DoctorProfile.getSelected().get(0).getVouchers().equals("1")){
            cardView.setText(getResources().getString(R.string.VouchersHintYES));
        } else {
            cardView.setText(getResources().getString(R.string.VouchersHintNO));
        }
        clinicView.setText(DoctorProfile.getSelected().get(0).getClinicName());

        // The avatar is requested only when its file name is non-null and not blank after
        // trimming; otherwise the image from the layout stays.
        if (DoctorProfile.getSelected().get(0).getAvatar() != null && !DoctorProfile.getSelected().get(0).getAvatar().trim().equals("")) {
            avatarView.setImageUrl("http://www.medlist.example/images/d/" + DoctorProfile.getSelected().get(0).getAvatar());
		}
						
		// Re-read on each start so the rows follow the doctor selected now rather than the one
		// selected when the class was loaded.
		profileValues = new String[] {DoctorProfile.getSelected().get(0).getProfile(), DoctorProfile.getSelected().get(0).getIndications(), DoctorProfile.getSelected().get(0).getPhone(), DoctorProfile.getSelected().get(0).getAddress()};
		weekdayHours = new String[] {DoctorProfile.getSelected().get(0).getMondayHours(), DoctorProfile.getSelected().get(0).getTuesdayHours(), DoctorProfile.getSelected().get(0).getWednesdayHours(), DoctorProfile.getSelected().get(0).getThursdayHours(), DoctorProfile.getSelected().get(0).getFridayHours(), DoctorProfile.getSelected().get(0).getSaturdayHours(), DoctorProfile.getSelected().get(0).getSundayHours()};

		fillProfileItems();
		fillHoursItems();
		
        // All three are notified: the two inner adapters and the sectioned adapter that wraps
        // them.
        profileAdapter.notifyDataSetChanged();
        hoursAdapter.notifyDataSetChanged();
        sectionAdapter.notifyDataSetChanged();
        super.onStart();
    }
}
