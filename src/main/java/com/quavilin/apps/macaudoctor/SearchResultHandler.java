/*
 * Runs when SearchThread's message arrives. It ignores the message content, dismisses the progress
 * dialog that SearchClickListener set and starts the DoctorsList activity.
 */
package com.quavilin.apps.macaudoctor;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

final class SearchResultHandler extends Handler {
	
	final SearchDoctorFragment fragment;
	
	SearchResultHandler(SearchDoctorFragment resultFragment){
		super();	
		fragment = resultFragment;
	}
	

	@Override
	public final void handleMessage(Message msg) {
		
	        fragment.progressDialog.dismiss();
	        final Intent intent = new Intent();
	    	intent.setClass(fragment.getActivity(), DoctorsList.class);
	    	fragment.startActivity(intent);
	        
	}
	
	
}
