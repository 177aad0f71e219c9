package com.quavilin.apps.macaudoctor;

import static com.quavilin.apps.macaudoctor.AccountFlow.click;
import static com.quavilin.apps.macaudoctor.AccountFlow.until;
import static com.quavilin.apps.macaudoctor.ScreenFlow.FAVOURITE;
import static com.quavilin.apps.macaudoctor.ScreenFlow.assertDials;
import static com.quavilin.apps.macaudoctor.ScreenFlow.cell;
import static com.quavilin.apps.macaudoctor.ScreenFlow.dialog;
import static com.quavilin.apps.macaudoctor.ScreenFlow.heart;
import static com.quavilin.apps.macaudoctor.ScreenFlow.item;
import static com.quavilin.apps.macaudoctor.ScreenFlow.pick;
import static com.quavilin.apps.macaudoctor.ScreenFlow.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.ListView;

import apiserver.ApiServer;

import com.google.gson.Gson;
import com.quavilin.apps.macaudoctor.model.ApiClient;
import com.quavilin.apps.macaudoctor.model.DataStore;
import com.quavilin.apps.macaudoctor.model.Favorite;
import com.quavilin.apps.macaudoctor.model.FilterPrefs;
import com.quavilin.apps.macaudoctor.utils.AppUtils;

import java.io.File;
import java.util.Arrays;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import ru.truba.touchgallery.GalleryWidget.GalleryViewPager;

@RunWith(RobolectricTestRunner.class)
public class ClinicScreensTest {
    private static final int REGION = R.id.menu_item_clinic_filter_region, TYPE = R.id.menu_item_clinic_filter_spec;

    @BeforeClass
    public static void startServer() throws Exception {
        ApiServer.start();
    }

    @Before
    public void setUp() {
        AppUtils.context = RuntimeEnvironment.getApplication();
    }

    /** Clinic list (second tab): numbered rows with the avatar URL or the placeholder; pulling appends the next page; a row opens its clinic. */
    @Test
    public void clinicListShowsTheClinicsAndOpensOne() throws Exception {
        MainActivity main = clinicTab();
        assertEquals(Arrays.asList("1. San Ma Lou Medical Centre", "http://www.health-listing.example/images/c/c01.jpg"),
                Arrays.asList(ClinicListFragment.clinics.get(0).get("Name"), ClinicListFragment.clinics.get(0).get("Avatar")));
        assertEquals(R.drawable.cliniclist_cellicon, ClinicListFragment.clinics.get(4).get("Avatar"));
        ScreenFlow.pull(ClinicListFragment.clinicListView);
        assertEquals(12, ClinicListFragment.clinics.size());
        assertEquals("1. San Ma Lou Medical Centre", ClinicListFragment.clinics.get(0).get("Name"));
        assertEquals("12. Ocean Gardens Chinese Medicine Clinic", ClinicListFragment.clinics.get(11).get("Name"));

        open(main, 3);
        assertEquals(3, Favorite.getList().get(0).getId());
    }

    /** Clinic filters: a type or a sub-area reloads the list with the matching clinics and titles its menu item; "All" clears region and area. */
    @Test
    public void clinicFiltersReloadTheListAndTitleTheMenu() throws Exception {
        MainActivity main = clinicTab();
        shadowOf(main).clickMenuItem(TYPE);
        pick(dialog(), 3);
        until(() -> ClinicListFragment.clinics.size() == 1);
        assertEquals("1. Fai Chi Kei Dental Clinic", ClinicListFragment.clinics.get(0).get("Name"));
        assertEquals("Dental Clinic", MainActivity.menu.findItem(TYPE).getTitle().toString());
        shadowOf(main).clickMenuItem(TYPE);
        pick(dialog(), 0);
        until(() -> ClinicListFragment.clinics.size() == 10);

        shadowOf(main).clickMenuItem(REGION);
        pick(dialog(), 3);
        assertEquals("Cotai", item(dialog(), 1));
        pick(dialog(), 1);
        until(() -> ClinicListFragment.clinics.size() == 1);
        assertEquals("1. Cotai Skin and Beauty Clinic", ClinicListFragment.clinics.get(0).get("Name"));
        assertEquals("Coloane-Cotai", MainActivity.menu.findItem(REGION).getTitle().toString());
        assertEquals("region=2&area=58", FilterPrefs.buildQuery());
        shadowOf(main).clickMenuItem(REGION);
        pick(dialog(), 0);
        until(() -> ClinicListFragment.clinics.size() == 10);
        assertEquals("All Regions", MainActivity.menu.findItem(REGION).getTitle().toString());
        assertEquals("", FilterPrefs.buildQuery());
    }

    /** Clinic details: the fields and hours; a photo page opens the gallery; rows open choices, dial the picked phone, open the map; reopening keeps one icon copy. */
    @Test
    public void clinicDetailsShowTheClinicAndActOnRows() throws Exception {
        ClinicDetailsFragment details = details(1);
        Favorite clinic = Favorite.getList().get(0);
        ListView rows = (ListView) details.findViewById(R.id.clinic_details_list);
        assertEquals(Arrays.asList(clinic.getIndications(), "2833 1201,2833 1202", "Dr. Chan Ka Wai,Dr. Leong Mei Ling,Dr. António Rodrigues",
                clinic.getAddress(), "Closed"), Arrays.asList(cell(rows, 1, "subtitle"), cell(rows, 2, "subtitle"),
                cell(rows, 3, "subtitle"), cell(rows, 4, "subtitle"), cell(rows, 12, "subtitle")));

        ViewPager pager = (ViewPager) details.findViewById(R.id.clinic_pic_pager);
        assertEquals(3, pager.getAdapter().getCount());
        shadowOf(Looper.getMainLooper()).idle();
        ((ClinicPagerAdapter) pager.getAdapter()).getItem(0).getView().performClick();
        ClinicPhotos photos = Robolectric.buildActivity(ClinicPhotos.class, shadowOf(details).getNextStartedActivity()).setup().get();
        assertEquals(3, ((GalleryViewPager) photos.findViewById(R.id.viewer)).getAdapter().getCount());

        click(rows, 1);
        assertEquals("Vaccination", item(dialog(), 3));
        click(rows, 3);
        assertEquals("Dr. Leong Mei Ling", item(dialog(), 1));
        click(rows, 2);
        pick(dialog(), 1);
        assertDials(details, "2833 1202");
        click(rows, 4);
        assertEquals(ClinicMap.class.getName(), AccountFlow.next(details));
        details(1);
        assertEquals(new File("src/main/res/raw/icon.png").length(), new File(details.getFilesDir(), "icon.png").length());
    }

    /** One phone dials at once; blank on-site doctors (" , ") open no choice. */
    @Test
    public void onePhoneDialsAndBlankOnsiteDoctorsOpenNothing() throws Exception {
        ClinicDetailsFragment details = details(2);
        ListView rows = (ListView) details.findViewById(R.id.clinic_details_list);
        click(rows, 2);
        assertDials(details, "2875 6633");
        Favorite.setList(Arrays.asList(new Gson().fromJson("{\"Doctors\":\" , \"}", Favorite.class)));
        click(rows, 3);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(details.getSupportFragmentManager().findFragmentByTag("dialog"));
    }

    /**
     * Favourite: logged out the heart asks for a login; logged in, a clinic opened from the list shows the heart the server
     * holds, whatever was opened before, and the heart adds, then removes, it. Share saves the screenshot. A refused add
     * changes nothing.
     */
    @Test
    public void favouriteAsksForALoginThenAddsAndRemovesAndShareSaves() throws Exception {
        String email = AccountFlow.newUser();
        ClinicDetailsFragment details = details(4);
        shadowOf(details).clickMenuItem(FAVOURITE);
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(details.getString(R.string.LoginFirstPlease), shadowOf(prompt).getMessage().toString());
        AccountFlow.press(prompt, DialogInterface.BUTTON_POSITIVE);
        assertFalse(prompt.isShowing());

        new ApiClient().login(email, AccountFlow.PASSWORD);
        MainActivity main = clinicTab();
        for (boolean added : new boolean[] {true, false}) {
            DataStore.getUser().setNeedsReload(false);
            ClinicDetailsFragment opened = open(main, 3);
            assertEquals(added ? R.drawable.heart : R.drawable.heart_bookmark, heart(ClinicDetailsFragment.optionsMenu));
            shadowOf(opened).clickMenuItem(FAVOURITE);
            until(() -> !opened.progressDialog.isShowing());
            assertEquals(added, new ApiClient().isClinicFavorite(3, DataStore.getUser().getUserId()));
            assertEquals(added ? R.drawable.heart_bookmark : R.drawable.heart, heart(ClinicDetailsFragment.optionsMenu));
            assertTrue(DataStore.getUser().needsReload());
            open(main, 4);
            assertEquals(R.drawable.heart, heart(ClinicDetailsFragment.optionsMenu));
        }

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100, 100, 100);
        File screenshot = new File(AppUtils.screenshotPath);
        screenshot.delete();
        new ClinicShareTargetListener(details).onShareTargetSelected(null, null);
        assertTrue(screenshot.length() > 0);

        // A clinic the server doesn't hold: the refused add leaves the heart empty.
        ClinicDetailsFragment gone = open(main, 4);
        Favorite.setList(Arrays.asList(new Gson().fromJson("{\"id\":999}", Favorite.class)));
        DataStore.getUser().setNeedsReload(false);
        shadowOf(gone).clickMenuItem(FAVOURITE);
        until(() -> !gone.progressDialog.isShowing());
        assertFalse(DataStore.isFavourite());
        assertEquals(R.drawable.heart, heart(ClinicDetailsFragment.optionsMenu));
        assertFalse(DataStore.getUser().needsReload());
    }

    private static MainActivity clinicTab() throws InterruptedException {
        MainActivity main = AccountFlow.start().get();
        MainActivity.getViewPager().setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(10, ClinicListFragment.clinics.size());
        return main;
    }

    /** Taps a row of the clinic list and opens the details screen it starts. */
    private static ClinicDetailsFragment open(MainActivity main, int row) throws InterruptedException {
        ClinicListFragment.clinicListView.getRefreshableView().performItemClick(null, row, row);
        assertEquals(ClinicDetailsFragment.class.getName(), started(main));
        return Robolectric.setupActivity(ClinicDetailsFragment.class);
    }

    private static ClinicDetailsFragment details(int id) {
        new ApiClient().loadClinicDetails(id);
        return Robolectric.setupActivity(ClinicDetailsFragment.class);
    }
}
