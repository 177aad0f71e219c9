/*
 * Whenever any message arrives, it dismisses the list fragment's progress dialog and starts the
 * ClinicDetailsFragment activity.
 */
package com.quavilin.apps.macaudoctor;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

/**
 * Opens the detail screen once ClinicDetailsLoadThread has fetched its data.
 */
final class ClinicOpenHandler extends Handler {
	private final ClinicListFragment fragment;

    ClinicOpenHandler(ClinicListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
    public final void handleMessage(Message msg) {
    	// The message content is ignored, and progressDialog must already be set on the fragment
    	// or this call fails.
    	this.fragment.progressDialog.dismiss();

    	//打开详细Activity
  		Intent intent = new Intent();		    		   	
    	intent.setClass(this.fragment.getActivity(), ClinicDetailsFragment.class);
        this.fragment.startActivity(intent);   
	}
}
