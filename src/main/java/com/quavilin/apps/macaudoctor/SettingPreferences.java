/*
 * A preference screen built from the settings XML, with Up closing it. A click on the debugging
 * entry is intercepted to show a confirm dialog, whose buttons go to SettingsConfirmListener and
 * SettingsCancelListener. enableDebugging opens the system developer settings. Every other
 * preference click falls through to the default handling.
 */
package com.quavilin.apps.macaudoctor;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceScreen;
import android.provider.Settings;

import com.actionbarsherlock.app.SherlockPreferenceActivity;
import com.actionbarsherlock.view.MenuItem;

/**
 * Settings: the language of the texts and requests ("lang_setting_key", read by
 * AppUtils.getLanguageTag) and a debugging entry that asks before opening the system's developer
 * options.
 */
public class SettingPreferences extends SherlockPreferenceActivity
{
  /**
   * Must match the debugging preference's key in the settings XML, or the click falls through
   * without showing the dialog.
   */
  static final String DEBUG_KEY = "debug_setting_key";

  /**
   * addPreferencesFromResource on the activity is deprecated, hence the suppression.
   */
  @SuppressWarnings("deprecation")
  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    addPreferencesFromResource(R.xml.settings);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setTitle(getResources().getString(R.string.MenuSettings));
  }

  @SuppressWarnings("deprecation")
  @Override
  public boolean onPreferenceTreeClick(PreferenceScreen screen, Preference preference)
  {
    if (DEBUG_KEY.equals(preference.getKey()))
    {
      AlertDialog.Builder builder = new AlertDialog.Builder(this);
      builder.setTitle(getResources().getString(R.string.Prompt));
      builder.setMessage(getResources().getString(R.string.DebuggingMessage));
      builder.setPositiveButton(getResources().getString(R.string.Confirm),
          new SettingsConfirmListener(this));
      builder.setNegativeButton(getResources().getString(R.string.Cancel),
          new SettingsCancelListener(this));
      builder.create().show();
      // Returning true marks the click as handled, so the default preference action does not run.
      return true;
    }
    // Other preferences, such as the language list, keep the default behaviour.
    return super.onPreferenceTreeClick(screen, preference);
  }

  /**
   * Debugging is switched on in the system's developer options, which this opens.
   */
  void enableDebugging()
  {
    // If no activity handles this action, startActivity throws ActivityNotFoundException.
    startActivity(new Intent(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS));
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item)
  {
    if (item.getItemId() == android.R.id.home)
    {
      finish();
    }
    // Every item is reported as handled, but only Home does anything, which is to close the
    // settings.
    return true;
  }
}
