/*
 * Checks SplashScreen's start-up path against ApiServer. Online, it loads the first clinic page,
 * logs the saved user in again when autologin is set (or clears the saved login when it is not),
 * and starts MainActivity. Offline, it shows a dialog: the positive button opens the system
 * settings, and the negative button finishes the screen. Network state is faked through the shadow
 * ConnectivityManager, and the outcome is read from the activity shadow's queue of started
 * intents. AccountFlow supplies user creation, the saved login and the dialog button presses.
 */
package com.quavilin.apps.macaudoctor;

import static com.quavilin.apps.macaudoctor.AccountFlow.press;
import static com.quavilin.apps.macaudoctor.AccountFlow.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;

import apiserver.ApiServer;

import com.quavilin.apps.macaudoctor.model.Clinic;
import com.quavilin.apps.macaudoctor.model.DataStore;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

    @BeforeClass
    public static void startServer() throws Exception {
        ApiServer.start();
    }

    /** Online: the first clinic page is loaded, the saved user logged in again and MainActivity opened. */
    @Test
    public void startLoadsTheFirstClinicsLogsInTheSavedUserAndOpensTheMainScreen() throws Exception {
        String email = AccountFlow.newUser();
        AccountFlow.saveLogin(email, true);
        // Clinic.getAll is shared static state, so it is emptied first; the later non-empty check
        // then proves that this splash screen loaded the clinics itself.
        Clinic.getAll().clear();
        SplashScreen splash = Robolectric.setupActivity(SplashScreen.class);
        // Start-up work finishes asynchronously; peek leaves the intent queued for the get below.
        until(() -> shadowOf(splash).peekNextStartedActivity() != null);

        // The started intent names MainActivity through its action string, so that is what is
        // compared.
        assertEquals("com.quavilin.apps.macaudoctor.MainActivity", shadowOf(splash).getNextStartedActivity().getAction());
        assertTrue(splash.isFinishing());
        assertFalse(Clinic.getAll().isEmpty());
        // Status 1 means the saved user was logged in; the next test expects 0 when autologin is
        // off.
        assertEquals(1, DataStore.getLoginStatus());
    }

    /** Without "autologin" the saved login is cleared and nobody is logged in. */
    @Test
    public void withoutAutologinTheSavedLoginIsClearedAndNobodyLogsIn() throws Exception {
        AccountFlow.saveLogin(AccountFlow.newUser(), false);
        AccountFlow.start();

        assertEquals(0, DataStore.getLoginStatus());
        // The saved "user" preference is left as an empty string, not removed: a removed key would
        // return the default, null, and fail this check.
        assertEquals("", PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .getString("user", null));
    }

    /** Offline: a dialog offers the network settings (the check runs again on return) or exit. */
    @Test
    public void offlineTheDialogOpensTheNetworkSettingsOrExits() throws Exception {
        setConnected(false);
        // Built through a controller rather than setupActivity, so the same activity can later be
        // paused, stopped and resumed as if returning from the settings screen.
        ActivityController<SplashScreen> controller = Robolectric.buildActivity(SplashScreen.class).setup();
        SplashScreen splash = controller.get();
        press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
        assertEquals("android.settings.SETTINGS", shadowOf(splash).getNextStartedActivity().getAction());
        // settingsOpened records the trip to the settings, so the network check runs again when
        // the activity comes back.
        assertTrue(splash.settingsOpened);

        setConnected(true);
        // Replays the return from the settings screen; with the network now up, the repeated check
        // goes on to MainActivity.
        controller.pause().stop().restart().start().resume();
        until(() -> shadowOf(splash).peekNextStartedActivity() != null);
        assertEquals("com.quavilin.apps.macaudoctor.MainActivity", shadowOf(splash).getNextStartedActivity().getAction());

        setConnected(false);
        // A second, fresh activity, so the negative button is pressed on its own dialog rather
        // than on the one already handled.
        SplashScreen other = Robolectric.setupActivity(SplashScreen.class);
        press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_NEGATIVE);
        assertTrue(other.isFinishing());
        // Exit finishes the splash screen without starting any other screen.
        assertNull(shadowOf(other).getNextStartedActivity());
    }

    /** The network state the splash screen reads. */
    private static void setConnected(boolean connected) {
        // Replaces the active network info that ConnectivityManager reports: Wi-Fi type, with the
        // detailed and coarse states flipped together, so either kind of check sees the same
        // answer.
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true,
                connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
    }
}
