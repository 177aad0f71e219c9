/*
 * Drives the doctor search, doctor list, doctor details, favourite and share screens under
 * Robolectric, against the local API server started once for the class. Each test starts from the
 * main screen, or loads a doctor through ApiClient, and then builds the next activity from the
 * intent the previous screen started. Screens are chained the way a user moves through them.
 * Shared steps come from AccountFlow and ScreenFlow, and the private helpers below wrap the search
 * button, paging and opening a doctor. State passes between steps through static model holders
 * such as ClinicEntry, DoctorProfile, FilterPrefs and DataStore, which the assertions read
 * directly.
 */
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

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.location.LocationManager;
import android.os.Environment;
import android.speech.RecognizerIntent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import apiserver.ApiServer;

import com.google.gson.Gson;
import com.quavilin.apps.macaudoctor.model.ApiClient;
import com.quavilin.apps.macaudoctor.model.ClinicEntry;
import com.quavilin.apps.macaudoctor.model.DataStore;
import com.quavilin.apps.macaudoctor.model.DoctorProfile;
import com.quavilin.apps.macaudoctor.model.FilterPrefs;
import com.quavilin.apps.macaudoctor.utils.AppUtils;

import java.io.File;
import java.util.ArrayList;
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
public class DoctorScreensTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // The server runs for the whole class, and every ApiClient call and screen load below
        // talks to it.
        ApiServer.start();
    }

    @Before
    public void setUp() {
        // Reset before each test because Robolectric creates a new application per test, and app
        // code reads this static context.
        AppUtils.context = RuntimeEnvironment.getApplication();
    }

    /** Search filters: a pick shows its name in the row and stores its id; specialist and region rows 1-3 open sub-lists. */
    @Test
    public void searchFiltersShowNamesAndStoreIds() throws Exception {
        MainActivity main = AccountFlow.start().get();
        ListView filters = (ListView) main.findViewById(R.id.Search_list);
        // Row 0 opens the category list; picking category row 1 opens its sub-list, where row 6 is
        // Pediatrics.
        click(filters, 0);
        pick(dialog(), 1);
        assertEquals("Pediatrics", item(dialog(), 6));
        pick(dialog(), 6);
        click(filters, 1);
        // Region row 1: region entry 2 and then sub-region entry 1 give "Taipa-Taipa Downtown".
        pick(dialog(), 2);
        pick(dialog(), 1);
        click(filters, 2);
        pick(dialog(), 2);
        click(filters, 3);
        pick(dialog(), 3);
        assertEquals(Arrays.asList("Western Medicine-Pediatrics", "Taipa-Taipa Downtown", "Female", "English"),
                Arrays.asList(cell(filters, 0, "subtitle"), cell(filters, 1, "subtitle"), cell(filters, 2, "subtitle"), cell(filters, 3, "subtitle")));
        // The stored ids differ from the picked positions. Sub-list row 6 is stored as
        // subcategory=4, region row 2 as region=1, gender row 2 as gender=0 and language row 3 as
        // language=2, so the query is built from ids, not row indexes.
        assertEquals("category=0&subcategory=4&region=1&subregion=51&gender=0&language=2", FilterPrefs.getSearchQuery());

        click(filters, 0);
        // Row 0 of the category list is "All Categories". It drops both category and subcategory
        // from the query, while the other filters stay.
        pick(dialog(), 0);
        assertEquals("All Categories", cell(filters, 0, "subtitle"));
        assertEquals("region=1&subregion=51&gender=0&language=2", FilterPrefs.getSearchQuery());
    }

    /** Search: the keyword and the filters narrow the list DoctorsList opens with; the icon fills the keyword by voice. */
    @Test
    public void searchOpensTheMatchingDoctors() throws Exception {
        MainActivity main = AccountFlow.start().get();
        EditText keyword = (EditText) main.findViewById(R.id.KeywordsEditText);
        // "chan" alone matches one doctor, and rows are numbered from 1.
        keyword.setText("chan");
        assertEquals(Arrays.asList("1. Dr. Chan Ka Wai"), names(search(main)));
        keyword.setText("");
        // With the keyword cleared, gender row 2 (Female) leaves six doctors. Adding "nobody" then
        // leaves none, which shows that keyword and filters combine.
        click((ListView) main.findViewById(R.id.Search_list), 2);
        pick(dialog(), 2);
        assertEquals(6, names(search(main)).size());
        keyword.setText("nobody");
        assertEquals(0, names(search(main)).size());

        // search_button starts speech recognition for a result. Only the first recognised phrase,
        // "wong", is written into the keyword.
        main.findViewById(R.id.search_button).performClick();
        Intent voice = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, voice.getAction());
        shadowOf(main).receiveResult(voice, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<String>(Arrays.asList("wong", "wang"))));
        assertEquals("wong", keyword.getText().toString());
    }

    /** Doctor list: numbered rows with the distance from the last fix; pulling up appends only the next page; a row opens its doctor, the map item the map. */
    @Test
    public void doctorListPagesAndOpensADoctor() throws Exception {
        // A fix is set before the list opens, so its first page already carries distances.
        ScreenFlow.moveTo(22.2, 113.5);
        DoctorsList list = firstPage();
        ClinicEntry first = ClinicEntry.getEntries().get(0);
        // Rows are maps. Name is the 1-based position followed by the doctor's name, and Distance
        // is the distanceKm figure from the fix followed by " KM".
        assertEquals(Arrays.asList("1. " + first.getName(), first.getClinicName(),
                DoctorsList.distanceKm(first.getLatitude(), first.getLongitude(), 22.2, 113.5) + " KM"),
                Arrays.asList(list.doctors.get(0).get("Name"), list.doctors.get(0).get("Clinic"), list.doctors.get(0).get("Distance")));
        // A pull appends the next page: 10 rows become 12, and row 10 reads "11.", so numbering
        // continues across pages. A second pull adds nothing because no further page comes back.
        pull(list);
        assertEquals(12, list.doctors.size());
        assertEquals("11. " + ClinicEntry.getEntries().get(10).getName(), list.doctors.get(10).get("Name"));
        pull(list);
        assertEquals(12, list.doctors.size());

        // Position 2 selects entry 1, so list positions run one ahead of the entries. The details
        // screen starts only after a background load, and by then the progress dialog must be
        // closed.
        list.doctorsListView.getRefreshableView().performItemClick(null, 2, 2);
        assertEquals(DoctorDetailsFragment.class.getName(), started(list));
        assertFalse(list.progressDialog.isShowing());
        assertEquals(ClinicEntry.getEntries().get(1).getId(), DoctorProfile.getSelected().get(0).getId());
        // Menu item 0 opens DoctorsListMap.
        shadowOf(list).clickMenuItem(0);
        assertEquals(DoctorsListMap.class.getName(), AccountFlow.next(list));
    }

    /** Distances are rounded to two decimals and left empty without a fix; the location listener supplies later fixes until the list closes. */
    @Test
    public void distanceIsRoundedAndEmptyWithoutAFix() throws Exception {
        // One degree of longitude on the equator comes out as 111.32 after rounding to two
        // decimals.
        assertEquals(111.32, DoctorsList.distanceKm(0, 0, 0, 1), 0);
        DoctorsList list = firstPage();
        // With no fix yet, the first page leaves Distance empty instead of showing a figure.
        assertEquals("", list.doctors.get(0).get("Distance"));
        ScreenFlow.moveTo(22.2, 113.5);
        // The fix reaches the already open list through its location listener, which stores the
        // latitude.
        assertEquals(22.2, list.latitude, 0);
        pull(list);
        // Rows loaded after the fix get a distance.
        assertTrue(list.doctors.get(10).get("Distance").toString().endsWith(" KM"));
        // Creating and then destroying a list must leave no network location request registered.
        Robolectric.buildActivity(DoctorsList.class).setup().destroy();
        assertTrue(ScreenFlow.locations().getLocationRequests(LocationManager.NETWORK_PROVIDER).isEmpty());
    }

    /** Doctor details: the fields and hours; rows open choices, dial the picked phone, open the map; the avatar opens the photos, served by name. */
    @Test
    public void doctorDetailsShowTheDoctorAndActOnRows() throws Exception {
        // Doctor 1's fields fill the header views, and the rows are a list of maps whose subtitle
        // holds each value.
        DoctorDetailsFragment details = details(1);
        DoctorProfile doctor = DoctorProfile.getSelected().get(0);
        assertEquals(Arrays.asList("Dr. Chan Ka Wai", "Male", "Western Medicine", "Accepts health care vouchers", "San Ma Lou Medical Centre"),
                Arrays.asList(text(details, R.id.doctor_details_name), text(details, R.id.doctor_details_gender),
                        text(details, R.id.doctor_details_type), text(details, R.id.doctor_details_card), text(details, R.id.doctor_details_clinic)));
        ListView rows = (ListView) details.findViewById(R.id.doctor_details_list);
        // Row 3 shows the phone and row 12 shows the Sunday hours.
        assertEquals(doctor.getPhone(), cell(rows, 3, "subtitle"));
        assertEquals(doctor.getSundayHours(), cell(rows, 12, "subtitle"));

        // Row 1 offers three choices and row 2 lists services. Row 3 has several phones, so it
        // asks which one to dial and dials the second, "2833 1202". Row 4 opens DoctorMap.
        click(rows, 1);
        assertEquals(3, dialog().getListView().getCount());
        click(rows, 2);
        assertEquals("Health checks", item(dialog(), 2));
        click(rows, 3);
        pick(dialog(), 1);
        assertDials(details, "2833 1202");
        click(rows, 4);
        assertEquals(DoctorMap.class.getName(), AccountFlow.next(details));

        // The avatar starts DoctorPhotos, and doctor 1 has two photos. The first page's bitmap
        // arrives in the background, so the test waits for it and then compares its top-left pixel
        // with the image file decoded from disk.
        details.findViewById(R.id.doctor_details_avatar).performClick();
        DoctorPhotos photos = Robolectric.buildActivity(DoctorPhotos.class, shadowOf(details).getNextStartedActivity()).setup().get();
        GalleryViewPager pages = (GalleryViewPager) photos.findViewById(R.id.viewer);
        assertEquals(2, pages.getAdapter().getCount());
        ImageView page = (ImageView) pages.getChildAt(0);
        until(() -> page.getDrawable() instanceof BitmapDrawable);
        assertEquals(BitmapFactory.decodeFile("stubs/apiserver/images/d01_1.jpg").getPixel(0, 0),
                ((BitmapDrawable) page.getDrawable()).getBitmap().getPixel(0, 0));
    }

    /** Type codes 3/4/6 and others name slots 2 and 3 (0/5/7: slot 1, above); one phone dials at once; no photo, no gallery. */
    @Test
    public void typeCodesOnePhoneAndNoPhoto() throws Exception {
        // Doctor 6 shows the type "Chinese Medicine" and doctor 9 shows "Dentist"; doctor 1 above
        // covers "Western Medicine".
        assertEquals("Chinese Medicine", text(details(6), R.id.doctor_details_type));
        DoctorDetailsFragment dentist = details(9);
        assertEquals("Dentist", text(dentist, R.id.doctor_details_type));
        // Doctor 9 has a single phone, so the phone row dials without a choice dialog.
        click((ListView) dentist.findViewById(R.id.doctor_details_list), 3);
        assertDials(dentist, "2822 9080");
        DoctorDetailsFragment noPhoto = details(8);
        // Doctor 8 has no photo, so pressing the avatar starts nothing.
        noPhoto.findViewById(R.id.doctor_details_avatar).performClick();
        assertNull(shadowOf(noPhoto).getNextStartedActivity());
    }

    /** Favourite: logged out the heart asks for a login; logged in it adds, then removes, the doctor and the icon follows; a refused add changes nothing. */
    @Test
    public void favouriteAsksForALoginThenAddsAndRemoves() throws Exception {
        // The account exists but is not logged in yet, so the first heart press prompts for a
        // login.
        String email = AccountFlow.newUser();
        DoctorDetailsFragment details = details(2);
        shadowOf(details).clickMenuItem(FAVOURITE);
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(details.getString(R.string.LoginFirstPlease), shadowOf(prompt).getMessage().toString());
        // Cancelling only closes the prompt.
        AccountFlow.press(prompt, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(prompt.isShowing());

        new ApiClient().login(email, AccountFlow.PASSWORD);
        // Cleared so that the assertion in the loop proves each favourite change sets the reload
        // flag.
        DataStore.getUser().setNeedsReload(false);
        // The first press adds doctor 2 and the second removes it. Each press waits for the
        // progress dialog to close, then checks the server, the heart icon and the reload flag.
        for (boolean added : new boolean[] {true, false}) {
            shadowOf(details).clickMenuItem(FAVOURITE);
            until(() -> !details.progressDialog.isShowing());
            assertEquals(added, new ApiClient().isDoctorFavorite(2, DataStore.getUser().getUserId()));
            assertEquals(added ? R.drawable.heart_bookmark : R.drawable.heart, heart(DoctorDetailsFragment.optionsMenu));
            assertTrue(DataStore.getUser().needsReload());
        }

        // A doctor the server doesn't hold: the refused add leaves the heart empty.
        DataStore.getUser().setNeedsReload(false);
        // Replaces the selected doctor under the open screen with one that has only an id, so the
        // press sends 999.
        DoctorProfile.setSelected(Arrays.asList(new Gson().fromJson("{\"id\":999}", DoctorProfile.class)));
        shadowOf(details).clickMenuItem(FAVOURITE);
        until(() -> !details.progressDialog.isShowing());
        assertFalse(DataStore.isFavourite());
        assertEquals(R.drawable.heart, heart(DoctorDetailsFragment.optionsMenu));
        // A refused add must not mark the user for reload.
        assertFalse(DataStore.getUser().needsReload());
    }

    /** Share: choosing a target saves the screenshot to the path the share intent names. */
    @Test
    public void shareSavesTheScreenshot() throws Exception {
        // Mounted storage, with StatFs stats registered for the external directory, lets the
        // screenshot be written there.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100, 100, 100);
        File screenshot = new File(AppUtils.screenshotPath);
        // Deleted first, so a non-empty file proves this share wrote it.
        screenshot.delete();
        DoctorDetailsFragment details = details(1);
        // The listener is called directly with null arguments, and only the screenshot it saves is
        // checked.
        new ShareTargetListener(details).onShareTargetSelected(null, null);
        assertTrue(screenshot.length() > 0);
    }

    /** Searches with no keyword or filter from the app's start. */
    private static DoctorsList firstPage() throws InterruptedException {
        DoctorsList list = search(AccountFlow.start().get());
        // An unfiltered search opens with a page of ten doctors, the starting size that the
        // pulling tests count from.
        assertEquals(10, list.doctors.size());
        return list;
    }

    private static void pull(DoctorsList list) throws InterruptedException {
        ScreenFlow.pull(list.doctorsListView);
    }

    private static ArrayList<String> names(DoctorsList list) {
        ArrayList<String> names = new ArrayList<String>();
        // Counts the adapter's rows but reads the names from doctors, so the two must stay the
        // same length.
        for (int i = 0; i < list.adapter.getCount(); i++) {
            names.add(list.doctors.get(i).get("Name").toString());
        }
        return names;
    }

    /** Presses the search button, as a finger would, once it is on the screen. */
    private static DoctorsList search(MainActivity main) throws InterruptedException {
        View button = main.findViewById(R.id.SearchDocbtn);
        Rect shown = new Rect();
        // Fails if the button is hidden or laid out with no visible height, since a user could not
        // press it then.
        assertTrue(button.isShown() && button.getGlobalVisibleRect(shown) && shown.height() > 0);
        button.performClick();
        // The list starts only after a background load, so the helper waits for the intent and
        // then builds DoctorsList from it.
        AccountFlow.until(() -> shadowOf(main).peekNextStartedActivity() != null);
        return Robolectric.buildActivity(DoctorsList.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    private static DoctorDetailsFragment details(int id) {
        // Loads the doctor before the screen is created, so DoctorProfile.getSelected() already
        // holds it when the activity is set up.
        new ApiClient().loadDoctorDetails(id);
        return Robolectric.setupActivity(DoctorDetailsFragment.class);
    }

    private static String text(Activity activity, int id) {
        // Throws ClassCastException if the view is not a TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
