/*
 * Shows one clinic photo as a pager page. The photo name is kept in the fragment's arguments, and
 * the view loads the image from the clinic image server by that name. Tapping the photo opens the
 * full gallery.
 */
package com.quavilin.apps.macaudoctor;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.actionbarsherlock.app.SherlockFragment;
import com.loopj.android.image.SmartImageView;

/**
 * One page of the clinic photo pager; a tap opens the full-screen gallery (ClinicPhotos).
 */
public final class PhotoFragment extends SherlockFragment {

	/**
	 * Only the photo name is kept; the type and position arguments are not read.
	 */
	static PhotoFragment newInstance(String photoName, int type, int position) {
		PhotoFragment fragment = new PhotoFragment();
		Bundle args = new Bundle();
		// Kept in the arguments so the name survives when the pager re-creates the fragment.
		args.putString("Photo", photoName);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The image view makes up the whole page, and SmartImageView fetches the image in the
		// background.
		SmartImageView photoView = new SmartImageView(getActivity());
		// The stored name is appended to a fixed image path, so it must be the image's file name
		// on the server.
		photoView.setImageUrl("http://www.clinics.example/images/c/" + getArguments().getString("Photo"));
		photoView.setOnClickListener(new ClinicPhotosClickListener(this));
		return photoView;
	}
}
