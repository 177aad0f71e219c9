/*
 * Shows the terms of use with an action bar up arrow that closes the screen. The text view is
 * looked up before TermsLoadTask starts, so the task can fill it when the terms arrive from
 * ApiClient.loadTerms.
 */
package com.quavilin.apps.macaudoctor;

import android.os.Bundle;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.MenuItem;
import com.quavilin.apps.macaudoctor.model.ApiClient;

/**
 * Terms of use, loaded from the server by TermsLoadTask.
 */
public class Termofuse extends SherlockActivity
{
  ApiClient client = new ApiClient();
  TextView termsView;

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.terms);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setTitle(getResources().getString(R.string.MenuTerms));
    termsView = (TextView) findViewById(R.id.terms_text);
    new TermsLoadTask(this, (byte) 0).execute();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item)
  {
    if (item.getItemId() == android.R.id.home)
    {
      finish();
    }
    // Returns true for every item, so no item reaches the default handling; only home finishes the
    // activity.
    return true;
  }
}
