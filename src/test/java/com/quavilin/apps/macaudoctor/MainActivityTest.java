/*
 * Checks the main screen's tabs, options menu, sliding menu and Back prompt, and what each sliding
 * menu entry opens, against the local API server. Each test creates a user through AccountFlow,
 * starts MainActivity, drives views and menu items, and then reads the next started activity,
 * toast or dialog. The entries that need an account are tried while logged out first, and again
 * after ApiClient logs in.
 */
package com.quavilin.apps.macaudoctor;

import static com.quavilin.apps.macaudoctor.AccountFlow.press;
import static com.quavilin.apps.macaudoctor.AccountFlow.click;
import static com.quavilin.apps.macaudoctor.AccountFlow.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import apiserver.ApiServer;

import com.quavilin.apps.macaudoctor.model.ApiClient;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // Started once for the whole class.
        ApiServer.start();
    }

    /** Three titled tabs; only the clinic tab builds the clinic filter menu; home toggles the sliding menu; Back asks. */
    @Test
    public void tabsFilterMenuSlidingMenuAndBack() throws Exception {
        AccountFlow.newUser();
        MainActivity main = AccountFlow.start().get();
        // The indicator's first child holds one view per tab, and the third is the account tab.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.indicator)).getChildAt(0);
        assertEquals(3, tabs.getChildCount());
        assertEquals(main.getString(R.string.TabAccount), ((TextView) tabs.getChildAt(2)).getText().toString());

        ViewPager pager = MainActivity.getViewPager();
        // Cleared so that a non-null menu afterwards proves the page change rebuilt it.
        MainActivity.menu = null;
        pager.setCurrentItem(1);
        // Idling the main looper lets the queued main-thread work run, including the menu rebuild.
        // filterMode then follows the page index.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, MainActivity.filterMode);
        assertNotNull(MainActivity.menu.findItem(R.id.menu_item_clinic_filter_region));
        pager.setCurrentItem(2);
        assertEquals(2, MainActivity.filterMode);

        View slidingMenu = main.findViewById(R.id.leftslidingmenu);
        // The sliding menu starts hidden, and the home item shows it.
        assertEquals(View.INVISIBLE, slidingMenu.getVisibility());
        shadowOf(main).clickMenuItem(android.R.id.home);
        assertEquals(View.VISIBLE, slidingMenu.getVisibility());

        // Back asks before quitting. The negative button closes the prompt, and the activity keeps
        // running.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(main.getString(R.string.Areyousureyouwanttoquit), shadowOf(dialog).getMessage().toString());
        press(dialog, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(dialog.isShowing());
        assertFalse(main.isFinishing());
    }

    /** The sliding menu's entries open their screens; those of the account ask for a login first. */
    @Test
    public void slidingMenuEntriesOpenTheirScreens() throws Exception {
        String email = AccountFlow.newUser();
        MainActivity main = AccountFlow.start().get();
        ListView list = AccountFlow.slidingMenu(main);

        // While logged out, personal info shows a toast and starts nothing.
        click(list, SlidingMenuFragment.PERSONAL_INFO);
        assertEquals(main.getString(R.string.LoginFirstPlease), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
        click(list, SlidingMenuFragment.SETTINGS);
        assertEquals(SettingPreferences.class.getName(), next(main));
        click(list, SlidingMenuFragment.TERMS);
        assertEquals(Termofuse.class.getName(), next(main));
        click(list, SlidingMenuFragment.DISCLAIMER);
        assertEquals(Discamer.class.getName(), next(main));
        click(list, SlidingMenuFragment.FEEDBACK);
        // Feedback starts a chooser whose EXTRA_INTENT holds the mail intent. The mail body is
        // five blank lines, then the app name and " Android v1.0".
        Intent mail = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(main.getString(R.string.FeedbackEmail), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals("\n\n\n\n\n" + main.getString(R.string.app_name) + " Android v1.0", mail.getStringExtra(Intent.EXTRA_TEXT));

        new ApiClient().login(email, AccountFlow.PASSWORD);
        // Once logged in, personal info opens MyInfo, and favourites switches the pager to the
        // account tab at index 2.
        click(list, SlidingMenuFragment.PERSONAL_INFO);
        assertEquals(MyInfo.class.getName(), next(main));
        click(list, SlidingMenuFragment.FAVOURITES);
        assertEquals(2, MainActivity.getViewPager().getCurrentItem());
    }
}
