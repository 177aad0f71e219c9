/*
 * Shows the selected doctor's photos in a swipeable gallery. The photo name list is parsed when
 * the activity object is constructed, before onCreate, so a doctor must already be selected by
 * then. onCreate turns each non-empty name into a full image URL and hands the URLs to the gallery
 * adapter on the pager.
 */
package com.quavilin.apps.macaudoctor;

import android.os.Bundle;

import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.MenuItem;
import com.quavilin.apps.macaudoctor.model.DoctorProfile;
import com.quavilin.apps.macaudoctor.utils.ListParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ru.truba.touchgallery.GalleryWidget.GalleryViewPager;
import ru.truba.touchgallery.GalleryWidget.a;

public class DoctorPhotos extends SherlockActivity {
	
	EmptyPlaceholder imageHelper;
	private GalleryViewPager viewPager;
	ListParser listParser = new ListParser();
    private List<String> photoNames;		// Photo file names of the selected doctor

	/**
	 * The class parses the doctor's photo list in the constructor
	 */
    public DoctorPhotos(){
        photoNames = ListParser.parse(DoctorProfile.getSelected().get(0).getPhotos());
    }
    
    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.doctorphotos);
		
		imageHelper = new EmptyPlaceholder();
		
		getSupportActionBar().setDisplayShowHomeEnabled(false);
    	getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setTitle(DoctorProfile.getSelected().get(0).getName());

    	String[] photoAddresses = new String[photoNames.size()];
        List<String> photoAddressesList = new ArrayList<String>();        
        
        for (int i = 0; i < photoNames.size(); i++) {
	    	// Empty names are skipped, so the names "a.jpg", "" and "b.jpg" yield two URLs.
	    	if (!photoNames.get(i).equals("")){
	        	photoAddresses[i] = "http://www.medlist.example/images/d/" + photoNames.get(i);
	        	photoAddressesList.add("http://www.medlist.example/images/d/" + photoNames.get(i));
			}
		}
        
        String[] pics = photoAddressesList.toArray(new String[0]);
        
		// An exception in adapter or pager setup leaves the activity open with no pages shown.
		try {
			ArrayList<String> uris = new ArrayList<String>();

			Collections.addAll(uris, pics);

			a adapter = new a(this, uris);

			viewPager = (GalleryViewPager) findViewById(R.id.viewer);

			// Keeps up to three pages loaded on each side of the current one.
			viewPager.setOffscreenPageLimit(3);
			viewPager.setAdapter(adapter);
		} catch (Exception e) {
			// gallery setup failures are ignored
		}
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	    switch (item.getItemId()) {
	    case android.R.id.home:
	        finish();
	        break;
	    }
	    // Returning true consumes every item, not only the home button.
	    return true;
	}
}
