/*
 * Shows the first Favorite entry's photos full screen in a GalleryViewPager, with the entry's name
 * as the title. The constructor parses the entry's photo field into names. onCreate then turns
 * each nonempty name into a full image URL and hands the URLs to the pager's adapter.
 */
package com.quavilin.apps.macaudoctor;

import android.os.Bundle;

import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.MenuItem;
import com.quavilin.apps.macaudoctor.model.Favorite;
import com.quavilin.apps.macaudoctor.utils.ListParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ru.truba.touchgallery.GalleryWidget.GalleryViewPager;

public class ClinicPhotos extends SherlockActivity {

	// ui stuff
    EmptyPlaceholder galleryAdapter;
    private GalleryViewPager galleryPager;

    // parsers
    ListParser geoUtils = new ListParser();

	// lists
    private List<String> photoUrls;

    /**
     * Runs when the activity is instantiated, so Favorite's list must already hold an entry at
     * that point.
     */
    public ClinicPhotos () {
    	photoUrls = geoUtils.parse(Favorite.getList().get(0).getPhotos());
    }

	@Override
  	protected void onCreate(Bundle savedInstanceState) {
      	super.onCreate(savedInstanceState);
      	setContentView(R.layout.doctorphotos);

        galleryAdapter = new EmptyPlaceholder();

        getSupportActionBar().setDisplayShowHomeEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(Favorite.getList().get(0).getName());

        String[] photos = new String[photoUrls.size()];
        for (int i=0; i<photoUrls.size(); i++) {
        	// An empty name leaves a null slot, so the link list keeps one position per parsed
        	// name.
        	if (!photoUrls.get(i).equals("")) {
            photos[i] = "http://www.clinics.example/images/c/" + photoUrls.get(i);
        	}
        }

        // Any exception while the pager is built is swallowed, and the gallery is left without an
        // adapter.
        try {

            ArrayList<String> dynamicLinks = new ArrayList<String>();
            Collections.addAll(dynamicLinks, photos);

            ru.truba.touchgallery.GalleryWidget.a pagerAdapter = new ru.truba.touchgallery.GalleryWidget.a(this, dynamicLinks);
            galleryPager = (GalleryViewPager) findViewById(R.id.viewer);
            // Keeps up to five pages on each side of the current page alive.
            galleryPager.setOffscreenPageLimit(5);
            galleryPager.setAdapter(pagerAdapter);
        } catch (Exception e) {

        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
            	finish();
            	break;
        }
        return true;
    }
}
