/*
 * Dialog button listener that sends the user from the splash screen to the device settings and
 * records this on the activity. Versions newer than Honeycomb MR2 (API 13) open the general
 * settings screen, older ones the wireless settings. Both branches dismiss the dialog and set
 * settingsOpened.
 */
package com.quavilin.apps.macaudoctor;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;

final class NetworkSettingsListener implements android.content.DialogInterface.OnClickListener{
	final SplashScreen activity;
	
	  NetworkSettingsListener(SplashScreen activity)
	  {
	        this.activity = activity;
	  }
	
	@Override
	public final void onClick(DialogInterface dialog, int which){
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB_MR2)
      {
        this.activity.startActivity(new Intent("android.settings.SETTINGS"));
        dialog.dismiss();
        activity.settingsOpened = true;
      }
      else
      {
        this.activity.startActivity(new Intent("android.settings.WIRELESS_SETTINGS"));
        dialog.dismiss();
        activity.settingsOpened = true;
      }
	}
}
