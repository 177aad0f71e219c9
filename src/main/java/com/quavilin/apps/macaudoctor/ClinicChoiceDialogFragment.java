/*
 * Shows a list dialog with entries from the first favourite clinic: indications for type 1, phone
 * numbers for type 2 and on-site doctors for type 3. newInstance puts the title and type into the
 * fragment arguments, and onCreateDialog reads them back. It then parses the chosen text field
 * with ListParser into strings and builds the dialog with a list adapter and a click listener for
 * that type. Favorite.getList() must be non-empty when the dialog is created.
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
import com.quavilin.apps.macaudoctor.model.Favorite;
import com.quavilin.apps.macaudoctor.utils.AppUtils;
import com.quavilin.apps.macaudoctor.utils.ListParser;

import java.util.List;

public final class ClinicChoiceDialogFragment extends SherlockDialogFragment{
	 ListParser listHelper;
	 AppUtils phoneHelper;
	 ApiClient doctorData;
	 ProgressDialog progressDialog;
	 private Handler handler;

	/**
	 * Android recreates fragments through this public no-argument constructor, which is why the
	 * title and type travel in the arguments rather than as constructor parameters.
	 */
	public ClinicChoiceDialogFragment()
	{
		listHelper = new ListParser();
		phoneHelper = new AppUtils();
	    doctorData = new ApiClient();
	    handler = new DialogDismissHandler(this);
	}

	static ClinicChoiceDialogFragment newInstance(String title,int type)
	{
	    ClinicChoiceDialogFragment fragment = new ClinicChoiceDialogFragment();
	    Bundle bundle = new Bundle();
	    bundle.putString("title", title);
	    bundle.putInt("Type", type);
	    fragment.setArguments(bundle);
	    return fragment;
	}

	@Override
	public final Dialog onCreateDialog(Bundle savedInstanceState)
	{
	    String title = getArguments().getString("title");
	    int type = getArguments().getInt("Type");
	    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

	    // A type other than 1, 2 or 3 gives a dialog with no list and no title.
	    switch (type)
	    {
	    case 1:
	      List servicesarrlist = listHelper.parse(Favorite.getList().get(0).getIndications());
	      int servicecount = servicesarrlist.size();
	      String[] servicesarr = new String[servicecount];
	      // Rows keep the parsed order, so the items x and y become the rows x then y. Any item
	      // that is not a String fails the cast with ClassCastException.
	      for (int i = 0; i < servicecount; i++)
	        servicesarr[i] = ((String)servicesarrlist.get(i));
	    	ArrayAdapter servicesadapter = new ArrayAdapter(getActivity(), android.R.layout.simple_list_item_1, servicesarr);
	    	builder.setAdapter(servicesadapter, new ChoiceNoopListener(this)).setTitle(title);
	      break;
	    case 2:
	      List phonesarrlist = listHelper.parse(Favorite.getList().get(0).getTel());
	      int phonecount = phonesarrlist.size();
	      String[] phonesarr = new String[phonecount];
	      for (int i = 0; i < phonecount; i++){
	        phonesarr[i] = ((String)phonesarrlist.get(i));
	      }	      
	    	ArrayAdapter phonesadapter = new ArrayAdapter(getActivity(), android.R.layout.simple_list_item_1, phonesarr);
	    	// The phone listener also receives the parsed list, whose order matches the rows.
	    	builder.setAdapter(phonesadapter, new PhoneDialListener(this,phonesarrlist)).setTitle(title);
	      break;
	    case 3:
	      List doctorsarrlist = listHelper.parse(Favorite.getList().get(0).getOnsiteDoctors());
	      listHelper.parse(Favorite.getList().get(0).getOnsiteDoctors());
	      int doctorcount = doctorsarrlist.size();
	      String[] doctorsarr = new String[doctorcount];
	      for (int i = 0; i < doctorcount; i++){
	        doctorsarr[i] = ((String)doctorsarrlist.get(i));
	      }

	    	ArrayAdapter doctorsadapter = new ArrayAdapter(getActivity(), android.R.layout.simple_list_item_1, doctorsarr);
	    	builder.setAdapter(doctorsadapter, new ChoiceCancelListener(this)).setTitle(title);
	    	break;
	    }
	    return builder.create();
	}
}
