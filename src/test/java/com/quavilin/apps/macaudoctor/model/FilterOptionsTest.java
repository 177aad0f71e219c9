/*
 * Builds MainActivity once so that it fills the static name and id lists, then checks each pair of
 * lists. Both lists must have the expected size, and row 0 of the id list must be "-1". The name
 * at the index of a chosen id must be the expected string resource. A match at that index shows
 * that the two lists stay aligned row by row.
 */
package com.quavilin.apps.macaudoctor.model;

import static org.junit.Assert.assertEquals;

import com.quavilin.apps.macaudoctor.MainActivity;
import com.quavilin.apps.macaudoctor.R;
import com.quavilin.apps.macaudoctor.utils.AppUtils;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FilterOptionsTest {

    /**
     * Each filter dialog shows the names of one list and stores the id at the same index of its
     * partner list; MainActivity fills them all through FilterOptions.
     */
    @Test
    public void everyFilterDialogShowsNamesAndStoresTheIdOfTheSameRow() {
        AppUtils.context = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(MainActivity.class).setup();

        // doctor search: specialist and its sub-lists 1-3, gender, language, region and its sub-lists 1-3
        assertPair(CategoryFilter.getCategoryNames(), CategoryFilter.getCategoryIds(), R.string.CMedicine, "1", 4);
        assertPair(CategoryFilter.getFirstSubcategoryNames(), CategoryFilter.getFirstSubcategoryIds(), R.string.Pediatrics, "4", 15);
        assertPair(CategoryFilter.getSecondSubcategoryNames(), CategoryFilter.getSecondSubcategoryIds(),
                R.string.AcupunctureandMoxibustion, "19", 4);
        assertPair(CategoryFilter.getThirdSubcategoryNames(), CategoryFilter.getThirdSubcategoryIds(), R.string.Orthodontics, "20", 4);
        assertPair(GenderFilter.getGenderNames(), GenderFilter.getGenderIds(), R.string.Female, "0", 3);
        assertPair(LanguageFilter.getLanguageNames(), LanguageFilter.getLanguageIds(), R.string.Mandarin, "1", 5);
        assertPair(ListStore.getClinicNames(), ListStore.getClinicAddresses(), R.string.Taipa, "1", 4);
        assertPair(ListStore.getClinicPhones(), ListStore.getDoctorNames(), R.string.NAPE, "50", 29);
        assertPair(ListStore.getDoctorSpecialties(), ListStore.getDoctorPhotos(), R.string.MacauJockeyClub, "55", 6);
        assertPair(ListStore.getFavoriteDoctorIds(), ListStore.getFavoriteClinicIds(), R.string.HacSaBeach, "63", 6);
        // clinic list: clinic type; its region dialogs use the region lists above
        assertPair(CategoryFilter.getNames(), CategoryFilter.getKeys(), R.string.BeautyClinic, "3", 5);
    }

    /**
     * Example: CategoryFilter's pair has 4 rows, ids[0] is "-1", and the row whose id is "1" shows
     * R.string.CMedicine. An id that is absent makes indexOf return -1, so shown.get throws
     * instead of failing an assert.
     */
    private static void assertPair(List<String> shown, List<String> stored, int name, String id, int size) {
        assertEquals(size, shown.size());
        assertEquals(size, stored.size());
        // Row 0 holds "-1", the value that FilterPrefsTest shows is dropped from queries, so it
        // stands for no filter.
        assertEquals("-1", stored.get(0));
        assertEquals(RuntimeEnvironment.getApplication().getString(name), shown.get(stored.indexOf(id)));
    }
}
