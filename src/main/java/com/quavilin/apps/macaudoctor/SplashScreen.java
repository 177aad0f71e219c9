/*
 * The first screen, which checks for an active network. If there is one, it starts
 * AutoLoginThread; if not, it shows a non-cancelable dialog that offers the network settings or
 * exit. settingsOpened ties the settings route back in, so that onRestart runs the check again
 * when the user returns. AutoLoginThread calls autoLogin with the stored credentials, and
 * SplashHandler continues from there.
 */
package com.quavilin.apps.macaudoctor;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;

import com.actionbarsherlock.app.SherlockActivity;
import com.quavilin.apps.macaudoctor.model.ApiClient;
import com.quavilin.apps.macaudoctor.utils.AppUtils;

/**
 * Launcher screen. Online it loads the first data and logs in again through AutoLoginThread, whose
 * handler opens MainActivity; offline it offers the network settings or exit.
 */
public class SplashScreen extends SherlockActivity
{
  /**
   * The client that autoLogin uses on AutoLoginThread.
   */
  ApiClient helper = new ApiClient();
  Handler handler = new SplashHandler(this);
  /**
   * Set when the network settings were opened, so the check runs again on the way back.
   */
  boolean settingsOpened = false;

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    // Every request reads the language setting through this context.
    AppUtils.context = getApplicationContext();
    checkNetwork();
  }

  @Override
  protected void onRestart()
  {
    super.onRestart();
    // onRestart runs on other returns too, and this flag limits the recheck to a return from the
    // settings.
    if (settingsOpened)
    {
      // Cleared before the check, so after a second failure only opening the settings again
      // re-arms it.
      settingsOpened = false;
      checkNetwork();
    }
  }

  void checkNetwork()
  {
    ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkInfo network = manager.getActiveNetworkInfo();
    // A null NetworkInfo means there is no active network. A network that is still connecting also
    // counts as offline here.
    if (network != null && network.isConnected())
    {
      new AutoLoginThread(this).start();
    }
    else
    {
      AlertDialog.Builder builder = new AlertDialog.Builder(this);
      builder.setTitle(getResources().getString(R.string.Prompt));
      builder.setMessage(getResources().getString(R.string.NoNetwork));
      builder.setPositiveButton(getResources().getString(R.string.MenuSettings),
          new NetworkSettingsListener(this));
      builder.setNegativeButton(getResources().getString(R.string.Exit), new ExitClickListener(this));
      // Not cancelable, so Back can't dismiss the choice and leave the splash showing with nothing
      // running.
      builder.setCancelable(false);
      builder.create().show();
    }
  }

  /**
   * Runs on AutoLoginThread with the saved e-mail and decrypted password.
   */
  void autoLogin(String user, String password)
  {
    helper.login(user, password);
  }
}
