package com.quavilin.apps.macaudoctor.model;

import static org.junit.Assert.assertEquals;

import apiserver.ApiServer;

import com.quavilin.apps.macaudoctor.utils.AppUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {

    @BeforeClass
    public static void startServer() throws Exception {
        ApiServer.start();
    }

    /** The doctor search pages through the server's results, and a filter narrows them. */
    @Test
    public void doctorPagesComeFromTheServerAndTheFilterNarrowsThem() {
        AppUtils.context = RuntimeEnvironment.getApplication();
        ApiClient client = new ApiClient();
        client.loadFirstDoctorPage("");
        assertEquals(10, ClinicEntry.getEntries().size());
        client.loadDoctors(2, "");
        assertEquals(12, ClinicEntry.getEntries().size());

        FilterPrefs.setKeyword("");
        FilterPrefs.setCategory("2");
        FilterPrefs.setLanguage("3");
        client.loadFirstDoctorPage(FilterPrefs.getSearchQuery());
        assertEquals(1, ClinicEntry.getEntries().size());
        assertEquals("Dr. Ana Sousa Pereira", ClinicEntry.getEntries().get(0).getName());
        assertEquals("Fai Chi Kei Dental Clinic", ClinicEntry.getEntries().get(0).getClinicName());
    }
}
