/*
 * Checks that FilterPrefs builds two separate query strings from its static fields: getSearchQuery
 * from the doctor filters, and buildQuery from the clinic type, clinic region and area. A field
 * left at "-1" is dropped, and so is a keyword that is blank after trimming. The remaining
 * parameters appear in a fixed order.
 */
package com.quavilin.apps.macaudoctor.model;

import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FilterPrefsTest {

    /** The resets MainActivity makes at start. */
    @Before
    public void resetAsMainActivity() {
        FilterPrefs.setArea("-1");
        FilterPrefs.setSubRegion("-1");
        FilterPrefs.setGender("-1");
        FilterPrefs.setLanguage("-1");
        FilterPrefs.setCategory("-1");
        FilterPrefs.setRegion("-1");
        FilterPrefs.setClinicRegionId("-1");
        FilterPrefs.setSubCategory("-1");
        FilterPrefs.setSpecialty("-1");
        FilterPrefs.setKeyword("");
    }

    @Test
    public void doctorQueryCarriesEveryPickedFilterAndLeavesTheClinicQueryAlone() {
        FilterPrefs.setKeyword(" A&B 陳 ");
        FilterPrefs.setCategory("0");
        FilterPrefs.setSubCategory("4");
        FilterPrefs.setRegion("1");
        FilterPrefs.setSubRegion("51");
        FilterPrefs.setGender("0");
        FilterPrefs.setLanguage("2");
        // The keyword is trimmed and URL-encoded in UTF-8: "&" becomes %26, the inner space
        // becomes +, and 陳 becomes its three bytes.
        assertEquals("keyword=A%26B+%E9%99%B3&category=0&subcategory=4&region=1&subregion=51&gender=0&language=2",
                FilterPrefs.getSearchQuery());
        assertEquals("", FilterPrefs.buildQuery());

        FilterPrefs.setCategory("-1");
        FilterPrefs.setSubCategory("-1");
        FilterPrefs.setKeyword("   ");
        // A keyword of only spaces is dropped, the same as category and subcategory at "-1".
        assertEquals("region=1&subregion=51&gender=0&language=2", FilterPrefs.getSearchQuery());
    }

    @Test
    public void clinicQueryCarriesTypeRegionAndAreaAndLeavesTheDoctorQueryAlone() {
        FilterPrefs.setSpecialty("2");
        FilterPrefs.setClinicRegionId("0");
        FilterPrefs.setArea("20");
        assertEquals("type=2&region=0&area=20", FilterPrefs.buildQuery());
        assertEquals("", FilterPrefs.getSearchQuery());

        FilterPrefs.setArea("-1");
        FilterPrefs.setSpecialty("-1");
        // Area and type at "-1" are dropped, leaving only the region.
        assertEquals("region=0", FilterPrefs.buildQuery());
    }
}
