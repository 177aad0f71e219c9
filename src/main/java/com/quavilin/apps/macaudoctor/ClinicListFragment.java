/*
 * Shows the clinic list in a pull-to-refresh view and keeps the list data, adapter, view and
 * context in static fields, so ClinicRefreshHandler can rebuild them. loadClinics turns
 * Clinic.getAll() into row maps, and refreshAdapter binds those maps to a new adapter. Both need
 * context from onCreate, and refreshAdapter also needs clinicListView from onCreateView. Row
 * clicks and bottom pulls go to listener classes, and detail loading reports back through handler.
 */
package com.quavilin.apps.macaudoctor;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.actionbarsherlock.app.SherlockFragment;
import com.quavilin.apps.macaudoctor.model.ApiClient;
import com.quavilin.apps.macaudoctor.model.Clinic;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;

import java.util.ArrayList;
import java.util.HashMap;

public class ClinicListFragment extends SherlockFragment  {

	
	public static PullToRefreshListView clinicListView;
	public static ArrayList<HashMap<String, Object>> clinics;
			
			
	static EmptyPlaceholder avatarHelper;
	public static ImageSimpleAdapter clinicAdapter;
	private static Context context;
	public static int filterMode = 2;
	ApiClient clinicService;
	
	public void onActivityCreated(Bundle savedInstanceState) {
	    super.onActivityCreated(savedInstanceState);

	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    // The fragment instance, and with it its handler, survives activity recreation.
	    setRetainInstance(true);
	    // Application context is stored statically so the static loadClinics and refreshAdapter
	    // can use it.
	    context= getActivity().getApplication().getApplicationContext();
	}
	
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View clinicFragmentView = inflater.inflate(R.layout.fragment_clinclist, container, false);

		clinicService = new ApiClient();
		avatarHelper = new EmptyPlaceholder();
		// Must run before refreshAdapter, so clinics is not null when the adapter is built.
		loadClinics();
		clinicListView = (PullToRefreshListView)clinicFragmentView.findViewById(R.id.ClinicsList);

		clinicListView.setMode(Mode.PULL_FROM_END);
				
			    //下拉更新
		clinicListView.setOnRefreshListener(new ClinicRefreshListener(this));							

		refreshAdapter();
	
		clinicListView.setOnItemClickListener(new ClinicListItemClickListener(this));

		return clinicFragmentView;
	}
	
	// 在后台加载所选诊所的详情
	static void openClinic(ClinicListFragment fragment, int position) {
		// Subtracts one from the list position before handing it to the load thread, so position 1
		// becomes 0.
		new ClinicDetailsLoadThread(fragment, position - 1).start();
	}
	
	public static void refreshAdapter() {
		// Each call makes a new adapter that maps every row's Avatar and Name keys to the two
		// views in cliniclist_item.
		clinicAdapter = new ImageSimpleAdapter(context, clinics, R.layout.cliniclist_item, 
	    		new String[] {"Avatar", "Name"}, new int[] {R.id.clinicavatar, R.id.clinicname});
		
		clinicListView.setAdapter(clinicAdapter);
	}
	


	@Override
	public void onResume() {
	    super.onResume();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
	    super.onSaveInstanceState(outState);
	}
	
	public static void loadClinics() {
    	clinics = new ArrayList<HashMap<String, Object>>();
    	HashMap<String, Object> clinic;
    	String titleFormat = context.getResources().getString(R.string.clinic_list_item_title);

    	for (int i = 0; i < Clinic.getAll().size(); i++) {
    		clinic = new HashMap<String, Object>();

    		// A non-blank image name becomes a remote image URL, and a null or blank one falls
    		// back to a drawable id, so Avatar holds a String or an Integer.
    		if (Clinic.getAll().get(i).getImage() != null 
    				&& !Clinic.getAll().get(i).getImage().trim().equals("")) {
		    			clinic.put("Avatar", "http://www.health-listing.example/images/c/" 
		    											+ Clinic.getAll().get(i).getImage());
		    		} else {
		    			clinic.put("Avatar", R.drawable.cliniclist_cellicon);
		    		}

    		// Row titles are numbered from one, so index 0 puts 1 into the title format.
    		clinic.put("Name", 
    					String.format(titleFormat, (i+1) , 
    								  Clinic.getAll().get(i).getName()));
			
    		clinics.add(clinic);
    	}
	}
	
	Handler handler = new ClinicOpenHandler(this);
	ProgressDialog progressDialog;
}
