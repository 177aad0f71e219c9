/*
 * Dismisses the dialog and then calls enableDebugging on the SettingPreferences it was given.
 */
package com.quavilin.apps.macaudoctor;

import android.content.DialogInterface;

final class SettingsConfirmListener implements DialogInterface.OnClickListener {
	final SettingPreferences preferences;
	
	SettingsConfirmListener(SettingPreferences settingPreferences) {
		preferences = settingPreferences;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		preferences.enableDebugging();
	}
}
