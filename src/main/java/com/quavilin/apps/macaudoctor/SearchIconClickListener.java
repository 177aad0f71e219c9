/*
 * Starts voice input for the doctor search from the search icon, using the system speech
 * recognizer with the free-form language model.
 */
package com.quavilin.apps.macaudoctor;

import android.content.Intent;
import android.speech.RecognizerIntent;
import android.view.View;

final class SearchIconClickListener implements View.OnClickListener {

	final SearchDoctorFragment fragment;

	SearchIconClickListener(SearchDoctorFragment searchFragment) {
		fragment = searchFragment;
	}

	@Override
	public final void onClick(final View v) {
		// Voice search: onActivityResult puts the first match into the keyword box (request code 1).
		Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
		intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
		// Started from the fragment so that the fragment's own onActivityResult gets the result.
		// If no app handles this action, startActivityForResult throws ActivityNotFoundException.
		fragment.startActivityForResult(intent, 1);
	}

}
