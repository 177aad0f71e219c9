/*
 * Drives the settings screen and the two text screens under Robolectric, with ApiServer answering
 * their requests. The language list turns its 1-based value into the tag that
 * AppUtils.getLanguageTag returns, and the terms screen then fills in that language. The
 * disclaimer screen fills from the server. The debugging entry raises a confirmation dialog before
 * it starts the developer-options intent. The server starts once per class, and AppUtils.context
 * is pointed at the test application before each test.
 */
package com.quavilin.apps.macaudoctor;

import static com.quavilin.apps.macaudoctor.AccountFlow.press;
import static com.quavilin.apps.macaudoctor.AccountFlow.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.preference.ListPreference;
import android.provider.Settings;

import apiserver.ApiServer;

import com.quavilin.apps.macaudoctor.utils.AppUtils;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingPreferencesTest {

    @BeforeClass
    public static void startServer() throws Exception {
        ApiServer.start();
    }

    @Before
    public void setContext() {
        // Set again for every test because Robolectric builds a fresh application per test, so a
        // context kept from an earlier test would be stale.
        AppUtils.context = RuntimeEnvironment.getApplication();
    }

    /** Each language choice gives its tag, and the requests carry it: the terms come in that language. */
    @Test
    public void theLanguageChoiceSetsTheTagTheRequestsCarry() throws Exception {
        ListPreference language = (ListPreference) Robolectric.setupActivity(SettingPreferences.class)
                .findPreference("lang_setting_key");
        String[] tags = {"zh-Hant", "zh-Hans", "en"};
        for (int i = 0; i < tags.length; i++) {
            // List values are 1-based strings: value "1" gives tags[0], "zh-Hant", and "3" gives
            // "en".
            language.setValue(String.valueOf(i + 1));
            assertEquals(tags[i], AppUtils.getLanguageTag());
        }
        // Back to "1", so the terms screen opened next should show its zh-Hant text, which the
        // check below matches by its opening words.
        language.setValue("1");
        Termofuse terms = Robolectric.setupActivity(Termofuse.class);
        // The text arrives from the server only after setup returns, so the test waits for it
        // rather than asserting at once.
        until(() -> terms.termsView.getText().toString().startsWith("使用澳門醫生即表示您同意本條款"));
    }

    /** The disclaimer shows the server's text (the terms of use: see the language test). */
    @Test
    public void theDisclaimerShowsTheServersText() throws Exception {
        Discamer disclaimer = Robolectric.setupActivity(Discamer.class);
        until(() -> disclaimer.textView.getText().toString().startsWith("Macau Doctor lists doctors"));
    }

    /** The debugging entry asks first: cancel stays, confirm opens the developer options. */
    @Test
    public void theDebuggingEntryAsksBeforeOpeningTheDeveloperOptions() {
        SettingPreferences settings = Robolectric.setupActivity(SettingPreferences.class);
        // Drains the main looper's queued work, so the preference list has its rows before one is
        // clicked.
        shadowOf(Looper.getMainLooper()).idle();
        // Position 1 is the debugging entry, and each click raises a fresh dialog that
        // getLatestAlertDialog reads back.
        settings.getListView().performItemClick(null, 1, 1);
        press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_NEGATIVE);
        // Cancel must leave the queue of started activities empty.
        assertNull(shadowOf(settings).getNextStartedActivity());
        settings.getListView().performItemClick(null, 1, 1);
        press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
        // Confirm starts exactly the system developer-options action.
        assertEquals(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS, shadowOf(settings).getNextStartedActivity().getAction());
    }
}
