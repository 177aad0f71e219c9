package com.quavilin.apps.macaudoctor;

import static com.quavilin.apps.macaudoctor.AccountFlow.press;
import static com.quavilin.apps.macaudoctor.AccountFlow.PASSWORD;
import static com.quavilin.apps.macaudoctor.AccountFlow.click;
import static com.quavilin.apps.macaudoctor.AccountFlow.next;
import static com.quavilin.apps.macaudoctor.AccountFlow.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import apiserver.ApiServer;

import com.quavilin.apps.macaudoctor.crypto.DesDecryptor;
import com.quavilin.apps.macaudoctor.model.ApiClient;
import com.quavilin.apps.macaudoctor.model.DataStore;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @BeforeClass
    public static void startServer() throws Exception {
        ApiServer.start();
    }

    /** The login tab refuses a wrong password, then logs in, keeps the login for the next start and shows the favourites. */
    @Test
    public void loginTabRefusesAWrongPasswordThenShowsTheFavourites() throws Exception {
        String email = AccountFlow.newUser();
        MainActivity main = AccountFlow.start().get();
        MainActivity.getViewPager().setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.login_register).performClick();
        assertEquals(Register.class.getName(), next(main));

        ((EditText) main.findViewById(R.id.login_email)).setText(email);
        ((EditText) main.findViewById(R.id.login_password)).setText("wrong");
        ((CheckBox) main.findViewById(R.id.login_remember)).setChecked(true);
        main.findViewById(R.id.login_button).performClick();
        until(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(main.getString(R.string.LoginFailed), ShadowToast.getTextOfLatestToast());
        assertEquals(0, DataStore.getLoginStatus());

        ((EditText) main.findViewById(R.id.login_password)).setText(PASSWORD);
        main.findViewById(R.id.login_button).performClick();
        until(() -> main.findViewById(R.id.mydoc_list) != null);
        assertEquals(View.GONE, main.findViewById(R.id.login_form).getVisibility());
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(main);
        assertEquals(email, prefs.getString("user", null));
        assertEquals(PASSWORD, DesDecryptor.decrypt(prefs.getString("pass", null)));
        assertTrue(prefs.getBoolean("autologin", false));
    }

    /** Register refuses an empty form before any request and a taken e-mail, then signs up and closes. */
    @Test
    public void registerRefusesAnEmptyFormAndATakenEmailThenSignsUp() throws Exception {
        String taken = AccountFlow.newUser();
        Register register = Robolectric.setupActivity(Register.class);
        View submit = register.findViewById(R.id.reg_submit);
        submit.performClick();
        assertEquals(register.getString(R.string.EmailPasswordRequired), message());
        assertNull(register.alertDialog);

        ((CheckBox) register.findViewById(R.id.reg_show_password)).setChecked(true);
        assertEquals(0xff424b62, register.passwordLabel.getCurrentTextColor());
        register.emailField.setText(taken);
        register.passwordField.setText("other1");
        submit.performClick();
        until(() -> register.getString(R.string.inputemailagainpleasesubmitagain).equals(message()));
        assertFalse(register.submitted);

        String email = "new" + System.nanoTime() + "@test.example";
        register.emailField.setText(email);
        submit.performClick();
        until(() -> register.getString(R.string.RegisterSuccess).equals(message()));
        press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
        assertTrue(register.isFinishing());
        assertTrue(new ApiClient().checkUserExists(email));
    }

    /** The favourites list the user's doctors and clinics with counts, open their details and reload when flagged. */
    @Test
    public void favouritesListTheUsersDoctorsAndClinicsOpenDetailsAndReload() throws Exception {
        String email = AccountFlow.newUser();
        new ApiClient().login(email, PASSWORD);
        AccountFlow.addFavourite("Doctor", 1);
        AccountFlow.addFavourite("Clinic", 1);
        AccountFlow.saveLogin(email, true);
        ActivityController<MainActivity> controller = AccountFlow.start();
        MainActivity main = controller.get();
        MainActivity.getViewPager().setCurrentItem(2);
        until(() -> main.findViewById(R.id.mydoc_list) != null && !DataStore.getUser().needsReload());
        ListView list = (ListView) main.findViewById(R.id.mydoc_list);
        assertEquals(5, list.getCount());
        assertEquals(main.getString(R.string.MyFavoriteDoctors) + " (1)", list.getItemAtPosition(0));

        click(list, 1);
        until(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(DoctorDetailsFragment.class.getName(), next(main));
        click(list, 3);
        until(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(ClinicDetailsFragment.class.getName(), next(main));

        AccountFlow.addFavourite("Doctor", 2);
        DataStore.getUser().setNeedsReload(true);
        controller.pause().resume();
        until(() -> list.getCount() == 6);
    }

    /** Personal info shows the user, takes a gender and a birthday (split back for the picker) and sends the update. */
    @Test
    public void personalInfoTakesGenderAndBirthdayAndSendsTheUpdate() throws Exception {
        AccountFlow.saveLogin(AccountFlow.newUser(), true);
        MainActivity main = AccountFlow.start().get();
        click(AccountFlow.slidingMenu(main), SlidingMenuFragment.PERSONAL_INFO);
        MyInfo info = Robolectric.buildActivity(MyInfo.class, shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals("Ada", info.firstNameEdit.getText().toString());
        assertEquals(info.getString(R.string.Female), MyInfo.genderButton.getText().toString());

        MyInfo.genderButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertEquals(info.getString(R.string.Male), MyInfo.genderButton.getText().toString());

        MyInfo.birthButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1990, info.birthYear);
        assertEquals(4, info.birthMonth);
        assertEquals(17, info.birthDay);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(2001, 0, 9);
        press(picker, DialogInterface.BUTTON_POSITIVE);
        assertEquals("2001-01-09", MyInfo.birthButton.getText().toString());

        info.firstNameEdit.setText("Eve");
        info.findViewById(R.id.updatebtn).performClick();
        until(() -> !info.progressDialog.isShowing());
        assertEquals("Eve", DataStore.getUserInfo().getFirstName());
        assertEquals("male", DataStore.getUserInfo().getGender());
        assertEquals("2001-01-09", DataStore.getUserInfo().getBirthday());
    }

    private static String message() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return dialog == null ? null : String.valueOf(shadowOf(dialog).getMessage());
    }
}
