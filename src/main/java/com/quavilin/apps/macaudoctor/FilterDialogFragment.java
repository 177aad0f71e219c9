/*
 * Builds the list dialogs for the doctor search filters. newInstance packs a title and a numeric
 * type into the fragment arguments, and onCreateDialog reads them back and fills an AlertDialog
 * with the name list that the type selects. Types 1 to 4 are the specialty, region, gender and
 * language lists, 11 to 13 are the specialty sub-lists and 21 to 23 are the region sub-lists. Each
 * list gets its own choice listener, which receives this fragment and the same array of labels, so
 * a clicked position maps back to the label that was shown.
 */
package com.quavilin.apps.macaudoctor;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.ArrayAdapter;

import com.actionbarsherlock.app.SherlockDialogFragment;
import com.quavilin.apps.macaudoctor.model.ApiClient;
import com.quavilin.apps.macaudoctor.model.CategoryFilter;
import com.quavilin.apps.macaudoctor.model.GenderFilter;
import com.quavilin.apps.macaudoctor.model.LanguageFilter;
import com.quavilin.apps.macaudoctor.model.ListStore;
import com.quavilin.apps.macaudoctor.utils.ListParser;

public final class FilterDialogFragment extends SherlockDialogFragment {
    /**
     * Title and type go into the argument Bundle rather than fields, so they are still there when
     * the framework recreates the fragment; the keys "Title" and "Type" must match the ones read
     * in onCreateDialog.
     */
    static FilterDialogFragment newInstance(String title, int type) {
    	FilterDialogFragment fragment = new FilterDialogFragment();

        // Supply title and type as arguments.
    	Bundle args = new Bundle();
        args.putString("Title", title);
        args.putInt("Type", type);
        fragment.setArguments(args);

        return fragment;
    }
    
    ListParser helper = new ListParser();
	ApiClient dataSource = new ApiClient();
	
    @Override
    public final Dialog onCreateDialog(final Bundle savedInstanceState) {
        final String title = getArguments().getString("Title");
        final int type =  getArguments().getInt("Type");

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		
        // A type that matches no case leaves the builder with no items and no title, and an empty
        // dialog is still created and returned.
        switch (type) {
        //first level data
		case 1: // Specialist
	        // The listener indexes this same array by the clicked position, so the order of
	        // category names defines the item numbers 0 to 3 that SpecialistChoiceListener
	        // branches on.
	        final String[] specialistValues = new String[CategoryFilter.getCategoryNames().size()];
	        for(int i = 0; i < CategoryFilter.getCategoryNames().size(); i++){
	        	specialistValues[i] = CategoryFilter.getCategoryNames().get(i);
	        }
			builder.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, specialistValues),  new SpecialistChoiceListener(this,specialistValues)).setTitle(title);
			break;
			
		case 2: // Region
	        // RegionChoiceListener treats position 0 of this list as the "all" entry and positions
	        // 1 to 3 as entries that open a sub-list.
	        final String[] regionValues = new String[ListStore.getClinicNames().size()];
	        for(int i = 0; i < ListStore.getClinicNames().size(); i++){
	        	regionValues[i] = ListStore.getClinicNames().get(i);
	        }
			builder.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, regionValues), new RegionChoiceListener(this, regionValues)).setTitle(title);
			break;

		case 3: // Gender
	        final String[] genderValues = new String[GenderFilter.getGenderNames().size()];
	        for(int i = 0; i < GenderFilter.getGenderNames().size(); i++){
	        	genderValues[i] = GenderFilter.getGenderNames().get(i);
	        }
			builder.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, genderValues), new GenderChoiceListener(this, genderValues)).setTitle(title);
			break;

		case 4: // Language
	        final String[] languageValues = new String[LanguageFilter.getLanguageNames().size()];
	        for(int i = 0; i < LanguageFilter.getLanguageNames().size(); i++){
	        	languageValues[i] = LanguageFilter.getLanguageNames().get(i);
	        }
			builder.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, languageValues), new LanguageChoiceListener(this, languageValues)).setTitle(title);
			break;
			
		//second level data
		case 11: // Specialist
	        // Types 11 to 13 are opened by SpecialistChoiceListener for items 1 to 3, and each
	        // sub-listener reads the id at the clicked position from the matching CategoryFilter
	        // id list, so the name and id lists must keep the same order and length.
	        final String[] subSpecialistValues1 = new String[CategoryFilter.getFirstSubcategoryNames().size()];
	        for(int i = 0; i < CategoryFilter.getFirstSubcategoryNames().size(); i++){
	        	subSpecialistValues1[i] = CategoryFilter.getFirstSubcategoryNames().get(i);			
	        }
			builder.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, subSpecialistValues1),  new SpecialtySubChoiceListener1(this,subSpecialistValues1)).setTitle(title);
			break;

		case 12: // Specialist
	        final String[] subSpecialistValues2 = new String[CategoryFilter.getSecondSubcategoryNames().size()];
	        for(int i = 0; i < CategoryFilter.getSecondSubcategoryNames().size(); i++){
	        	subSpecialistValues2[i] = CategoryFilter.getSecondSubcategoryNames().get(i);			
	        }
			builder.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, subSpecialistValues2),  new SpecialtySubChoiceListener2(this,subSpecialistValues2)).setTitle(title);
			break;

		case 13: // Specialist
	        final String[] subSpecialistValues3 = new String[CategoryFilter.getThirdSubcategoryNames().size()];
	        for(int i = 0; i < CategoryFilter.getThirdSubcategoryNames().size(); i++){
	        	subSpecialistValues3[i] = CategoryFilter.getThirdSubcategoryNames().get(i);			
	        }
			builder.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, subSpecialistValues3),new SpecialtySubChoiceListener3(this,subSpecialistValues3)).setTitle(title);
			break;
			
		case 21: // Region
	        // Types 21 to 23 are opened by RegionChoiceListener for items 1 to 3; this list comes
	        // from ListStore.getClinicPhones(), and RegionSubChoiceListener1 reads
	        // ListStore.getDoctorNames() at the clicked position.
	        final String[] subRegionValues1 = new String[ListStore.getClinicPhones().size()];
	        for(int i = 0; i < ListStore.getClinicPhones().size(); i++){
	        	subRegionValues1[i] = ListStore.getClinicPhones().get(i);			
	        }
			builder.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, subRegionValues1),new RegionSubChoiceListener1(this,subRegionValues1)).setTitle(title);
			break;

		case 22: // Region
	        // RegionSubChoiceListener2 reads ListStore.getDoctorPhotos() at the position clicked
	        // in this list.
	        final String[] subRegionValues2 = new String[ListStore.getDoctorSpecialties().size()];
	        for(int i = 0; i < ListStore.getDoctorSpecialties().size(); i++){
	        	subRegionValues2[i] = ListStore.getDoctorSpecialties().get(i);			
	        }
			builder.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, subRegionValues2),new RegionSubChoiceListener2(this,subRegionValues2)).setTitle(title);
			break;

		case 23: // Region
	        // RegionSubChoiceListener3 reads ListStore.getFavoriteClinicIds() at the position
	        // clicked in this list.
	        final String[] subRegionValues3 = new String[ListStore.getFavoriteDoctorIds().size()];
	        for(int i = 0; i < ListStore.getFavoriteDoctorIds().size(); i++){
	        	subRegionValues3[i] = ListStore.getFavoriteDoctorIds().get(i);			
	        }
			builder.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, subRegionValues3),new RegionSubChoiceListener3(this,subRegionValues3)).setTitle(title);
			break;
			
						
		}
		
		return builder.create();
    }
    
}
