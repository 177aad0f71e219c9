/*
 * Builds a single-list dialog whose entries and click handler depend on the Type argument: 1 lists
 * CategoryFilter names, 2 lists top-level regions, and 21, 22 and 23 list the sub-entries that
 * region items 1, 2 and 3 open. Each leaf click listener writes a filter into FilterPrefs, stores
 * a dialog in progressDialog and starts DataLoadThread. That thread queries through clinicService
 * and then signals handler, which rebuilds ClinicListFragment's shared list and dismisses
 * progressDialog.
 */
package com.quavilin.apps.macaudoctor;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ArrayAdapter;

import com.actionbarsherlock.app.SherlockDialogFragment;
import com.quavilin.apps.macaudoctor.model.ApiClient;
import com.quavilin.apps.macaudoctor.model.CategoryFilter;
import com.quavilin.apps.macaudoctor.model.ListStore;

public final class ClinicFilterDialog extends SherlockDialogFragment {

	/**
	 * Title and Type travel in the arguments Bundle, so onCreateDialog can read them again if the
	 * fragment is recreated.
	 */
	static ClinicFilterDialog newInstance(String title, int dialogType) {
		ClinicFilterDialog dialog = new ClinicFilterDialog();
		Bundle args = new Bundle();
		args.putString("Title", title);
		args.putInt("Type", dialogType);
		dialog.setArguments(args);

	    return dialog;
	}

	  
	ApiClient clinicService;
	ProgressDialog progressDialog;

	@Override
	public final Dialog onCreateDialog(Bundle savedInstanceState) {
		//获得Dialog的Title和Type

		String title = getArguments().getString("Title");
		int type = getArguments().getInt("Type");
		// It is created here, not at construction, and DataLoadThread uses it; this works because
		// clicks can only come once the dialog exists.
		clinicService = new ApiClient();
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		// If the type matches no case, items stays null and the builder gets no adapter or title,
		// so an empty dialog is returned.
		String [] items = null;
			switch(type) {						
				case 1: {//分类
					items = new String[CategoryFilter.getNames().size()];
					for (int i=0; i < CategoryFilter.getNames().size(); i++) {				
						items[i] = CategoryFilter.getNames().get(i);
					}
		
					builder.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, items), 
							new SpecialtyClickListener(this))
					 	.setTitle(title);
					 	break;
					
				}
			    case 2:	 //地区	    
					items = new String[ListStore.getClinicNames().size()];
					for (int i=0; i < ListStore.getClinicNames().size(); i++) {				
						items[i] = ListStore.getClinicNames().get(i);
					}
					
					
					// RegionClickListener receives the items array itself, so it can use the
					// picked entry as the title of the sub-dialog it opens.
					builder
				    .setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, items), new RegionClickListener(this, items))
					.setTitle(title);			
				    break;
			    case 21:
			    	items = new String[ListStore.getClinicPhones().size()];
					for (int i=0; i < ListStore.getClinicPhones().size(); i++) {
						items[i] = ListStore.getClinicPhones().get(i);
					}
					builder
					.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, items), 
							new CityClickListener(this))
					 .setTitle(title);
					 	break;
			    	
			    case 22:
			    	items = new String[ListStore.getDoctorSpecialties().size()];
					for (int i=0; i < ListStore.getDoctorSpecialties().size(); i++) {
						items[i] = ListStore.getDoctorSpecialties().get(i);
					}
					builder
					.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, items), 
							new AreaClickListener(this))
					 .setTitle(title);
					 	break;
			    case 23:
			    	items = new String[ListStore.getFavoriteDoctorIds().size()];
					for (int i=0; i < ListStore.getFavoriteDoctorIds().size(); i++) {
						items[i] = ListStore.getFavoriteDoctorIds().get(i);
					}
					builder
					.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, items), 
							new TownClickListener(this))
					 .setTitle(title);
					 	break;
			}
		
		return builder.create();
		
	}

	
	/**
	 * Built along with the fragment, so its messages run on the Looper of the thread that
	 * constructed it, while DataLoadThread posts from the background.
	 */
	Handler handler = new ClinicRefreshHandler(this);
}
