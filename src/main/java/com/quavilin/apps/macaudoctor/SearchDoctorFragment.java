/*
 * Shows the doctor search screen: a keyword field, a voice-search icon, a search button and a list
 * of five filter rows. Each row's subtitle comes from the static filterValues array, which the
 * dialog listeners overwrite before they call refreshFilterList and notify resultAdapter. The
 * search button hands off to SearchClickListener and SearchThread, and their result comes back
 * through the handler field.
 */
package com.quavilin.apps.macaudoctor;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.speech.RecognizerIntent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SimpleAdapter;

import com.actionbarsherlock.app.SherlockFragment;
import com.quavilin.apps.macaudoctor.view.CornerListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SearchDoctorFragment extends SherlockFragment {

	private static int counter = 0;
	EditText keywordsInput;// keywords input edittext, need to be loaded after every re-creation

	
	 /**
	  * This is static so the dialog listeners can reach it without a fragment reference; it wraps
	  * resultItems, so that list has to be changed in place for notifyDataSetChanged to show new
	  * rows.
	  */
	 public static SimpleAdapter resultAdapter; //needs refresh for changes on filterValues
	 static ArrayList<Map<String, String>> resultItems;
	 /**
	  * This array fixes the row order: list positions 0 to 4, the slots of filterValues and the
	  * cases in FilterItemClickListener all line up with it.
	  */
	 final static int[] filterLabelIds = {R.string.Specialist, R.string.Region, R.string.Gender, R.string.Language, R.string.PhoneAppointment};
	 /**
	  * This stays null until onCreateView fills in the default labels, and it must hold at least
	  * as many entries as filterLabelIds.
	  */
	 static String[] filterValues = null;
	
	 
	 /**
	  * The no-argument Handler constructor binds to the Looper of the thread that creates the
	  * fragment, and that is where SearchResultHandler runs.
	  */
	 Handler handler = new SearchResultHandler(this);
	 ProgressDialog progressDialog;
	 CornerListView resultList;
	 ImageView searchButton;

	/**
	 * Clears resultItems and adds one title/subtitle map per label. It needs resultItems and
	 * filterValues from onCreateView; before that it hits a null.
	 */
	public static void refreshFilterList(){
		resultItems.clear();		
		for(int i = 0; i < filterLabelIds.length; i++){
			Map<String, String> item = new HashMap<String, String>();
			item.put("title", MainActivity.appContext.getResources().getString(filterLabelIds[i]));
			item.put("subtitle", filterValues[i]);
			resultItems.add(item);
		}
	}




    @Override
    public void onActivityCreated(Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);	
        
        
        
    }
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
			// Only a RESULT_OK answer changes anything: the first entry of EXTRA_RESULTS replaces
			// the keyword text.
			case 1:// speech recognition result
               	if (resultCode == Activity.RESULT_OK) {
                	ArrayList<String> matches = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                	keywordsInput.setText(matches.get(0));  
				}
				break;
	
			default:
				break;
		}
	}
	
    @Override
    public void onCreate(Bundle savedInstanceState) {        
        super.onCreate(savedInstanceState);
        // The instance is kept across configuration changes, but onCreateView still runs for each
        // new view, so the view fields are looked up again there.
        setRetainInstance(true);  
    }
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_searchdoctor, container, false);//don't attach layout to the container
        keywordsInput = (EditText)view.findViewById(R.id.KeywordsEditText);     

        searchButton = (ImageView)view.findViewById(R.id.search_button);
        searchButton.setOnClickListener(new SearchIconClickListener(this));
                    
        
        // Every new view resets all row subtitles to their default labels, and FilterPrefs is not
        // touched here.
        filterValues = new String[]{
        		MainActivity.getInstance().getResources().getString(R.string.AllCategories), 
        		MainActivity.getInstance().getResources().getString(R.string.AllRegion), 
        		MainActivity.getInstance().getResources().getString(R.string.All), 
        		MainActivity.getInstance().getResources().getString(R.string.All), 
				MainActivity.getInstance().getResources().getString(R.string.ComingSoon)};
        
        resultList = (CornerListView)view.findViewById(R.id.Search_list);

        resultItems = new ArrayList<Map<String, String>>();
        refreshFilterList();
       resultAdapter = new SimpleAdapter(getActivity(), 
                   resultItems, R.layout.searchlist_item,
                   new String[]{"title", "subtitle"},
                   new int[]{R.id.title, R.id.subtitle});

        resultList.setAdapter(resultAdapter);
        resultList.setOnItemClickListener(new FilterItemClickListener(this));
        
		// The search itself starts from this button; the searchButton field is the voice search
		// icon.
		final Button searchDoctorButton = (Button)view.findViewById(R.id.SearchDocbtn);
		searchDoctorButton.setOnClickListener(new SearchClickListener(this));
        
		
		return view;
	}


}
