/*
 * Handler for the splash screen: any message, whatever its what value, starts the activity for the
 * MainActivity action and then finishes the splash screen.
 */
package com.quavilin.apps.macaudoctor;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

final class SplashHandler extends Handler
{
  final SplashScreen activity;

  SplashHandler(SplashScreen splashScreen)
  {
  this.activity = splashScreen;
  }

  @Override
  public final void handleMessage(Message message)
  {
    activity.startActivity(new Intent("com.quavilin.apps.macaudoctor.MainActivity"));
    activity.finish();
  }
}
