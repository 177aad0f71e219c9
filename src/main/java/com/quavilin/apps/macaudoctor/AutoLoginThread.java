/*
 * Runs splash-screen startup work off the UI thread. It loads the first clinic page, then either
 * logs in with the stored credentials or blanks them, and finally signals the activity's handler.
 */
package com.quavilin.apps.macaudoctor;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.quavilin.apps.macaudoctor.crypto.DesDecryptor;

final class AutoLoginThread extends Thread
{
  final SplashScreen activity;

  AutoLoginThread(SplashScreen activity)
  {
    this.activity = activity;
  }

  @Override
  public final void run()
  {
    activity.helper.loadFirstClinicPage("");
    SharedPreferences prefs=PreferenceManager.getDefaultSharedPreferences(activity);
    // A missing autologin preference counts as off.
    boolean needLogin = prefs.getBoolean("autologin", false);
    if (needLogin)
    {
      String user = prefs.getString("user", "");
      String password;
      try
      {
        password = DesDecryptor.decrypt(prefs.getString("pass", ""));
      }
      catch (Exception e)
      {		  
         // A stored password that cannot be decrypted becomes empty instead of stopping startup.
         password="";
      }

      activity.autoLogin(user, password);
    }
    else
    {
      // With autologin off, the stored user and pass are cleared; commit() writes synchronously,
      // which is acceptable on this background thread.
      SharedPreferences.Editor editor = prefs.edit();
      editor.putString("user", "");
      editor.putString("pass", "");
      editor.commit();
    }

    // Sent on both branches, only after any login attempt has returned.
    activity.handler.sendEmptyMessage(0);
  }
}
