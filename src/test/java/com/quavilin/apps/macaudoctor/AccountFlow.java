package com.quavilin.apps.macaudoctor;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.quavilin.apps.macaudoctor.crypto.DesDecryptor;
import com.quavilin.apps.macaudoctor.http.HttpHelper;
import com.quavilin.apps.macaudoctor.model.ApiClient;
import com.quavilin.apps.macaudoctor.model.DataStore;
import com.quavilin.apps.macaudoctor.utils.AppUtils;

import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.apache.http.message.BasicNameValuePair;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Steps the account tests share: users on the API server stand-in and the app's start. */
final class AccountFlow {
    static final String PASSWORD = "secret1";

    /** Runs what background threads post to the main thread until the condition holds. */
    static void until(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 3000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** A new user with a unique e-mail; nobody is logged in afterwards. */
    static String newUser() {
        AppUtils.context = RuntimeEnvironment.getApplication();
        String email = "user" + System.nanoTime() + "@test.example";
        assertTrue(new ApiClient().signUp(email, PASSWORD, "Ada", "Lee", "female", "1990-05-17", ""));
        new ApiClient().login("", "");
        return email;
    }

    /** Saves the login the way the login tab does, for the splash screen's auto login. */
    static void saveLogin(String email, boolean autologin) throws Exception {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("user", email).putString("pass", DesDecryptor.encrypt(PASSWORD))
                .putBoolean("autologin", autologin).commit();
    }

    /** The app's start: the splash screen, then MainActivity as it opens it. */
    static ActivityController<MainActivity> start() throws InterruptedException {
        SplashScreen splash = Robolectric.setupActivity(SplashScreen.class);
        until(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent main = shadowOf(splash).getNextStartedActivity();
        return Robolectric.buildActivity(MainActivity.class, main).setup();
    }

    /** The next activity the given one started, by class name. */
    static String next(android.app.Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /** Presses a button of a dialog; the dialog hands the click on through the main thread. */
    static void press(android.app.AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a row of a list, as a finger would. */
    static void click(android.widget.ListView list, int position) {
        list.performItemClick(null, position, position);
    }

    /** The sliding menu's list. */
    static android.widget.ListView slidingMenu(MainActivity main) {
        return ((SlidingMenuFragment) main.getSupportFragmentManager().findFragmentById(R.id.leftslidingmenu)).getListView();
    }

    /** Adds a doctor ("Doctor") or clinic ("Clinic") to the logged-in user's favourites on the server. */
    static void addFavourite(String kind, int id) {
        HttpHelper.httpPost("https://macau888:author888@localhost:8443/zh-hant/clientApi/add" + kind + "ToMyFavourite",
                Arrays.asList(new BasicNameValuePair("uid", String.valueOf(DataStore.getUser().getUserId())),
                        new BasicNameValuePair(kind.toLowerCase() + "id", String.valueOf(id))));
    }
}
