/*
 * Shows the disclaimer in the terms layout with an Up button. The text comes from the server
 * through DiscamerLoadTask, which is started once the views are set up.
 */
package com.quavilin.apps.macaudoctor;

import android.os.Bundle;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.MenuItem;
import com.quavilin.apps.macaudoctor.model.ApiClient;

/**
 * Disclaimer, loaded from the server by DiscamerLoadTask.
 */
public class Discamer extends SherlockActivity
{
  ApiClient loader = new ApiClient();
  TextView textView;

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.terms);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setTitle(getResources().getString(R.string.MenuDisclaimer));
    textView = (TextView) findViewById(R.id.terms_text);
    // Started only after textView has been found.
    new DiscamerLoadTask(this, (byte) 0).execute();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item)
  {
    if (item.getItemId() == android.R.id.home)
    {
      finish();
    }
    // Every menu item is reported as handled, but only Home does anything, which is to close the
    // screen.
    return true;
  }
}
