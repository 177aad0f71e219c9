/*
 * Loads the terms-of-use text for a Termofuse activity. doInBackground calls the activity's
 * client.loadTerms() off the UI thread. onPostExecute, back on the UI thread, shows the text of
 * PageText.getAll() entry 1 in termsView; the task's own null result goes unused.
 */
package com.quavilin.apps.macaudoctor;

import android.os.AsyncTask;

import com.quavilin.apps.macaudoctor.model.PageText;

final class TermsLoadTask extends AsyncTask<Void, Void, String[]>{
	final Termofuse activity;
	
	  private TermsLoadTask(Termofuse activity)
	  {
	    this.activity = activity;
	  }
	
	  TermsLoadTask(Termofuse activity, byte unused)
	  {
	    this(activity);
	  }
	
	  @Override
	  protected final String[] doInBackground(Void... params)
	  {
	    this.activity.client.loadTerms();
	    return null;
	  }
	
	  @Override
	  protected final void onPostExecute(String[] result)
	  {
	    this.activity.termsView.setText(PageText.getAll().get(1).getText());
	    super.onPostExecute(result);
	  }
}
