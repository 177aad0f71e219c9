/*
 * Only dismisses the dialog and leaves the stored SettingPreferences unchanged.
 */
package com.quavilin.apps.macaudoctor;

import android.content.DialogInterface;

final class SettingsCancelListener implements DialogInterface.OnClickListener {
	final SettingPreferences preferences;
	
	SettingsCancelListener(SettingPreferences settingPreferences) {
		preferences = settingPreferences;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
