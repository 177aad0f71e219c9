/*
 * Polls the splash screen for the intent it starts, up to 300 rounds of at least 100 ms each (so
 * at least 30 seconds). It then builds MainActivity from that same intent and idles 20 more
 * rounds, so the screen's loads can settle. The visible texts come from a depth-first walk of the
 * decor view. The PNG is drawn from that view at its laid-out width and height.
 */
package com.quavilin.apps.macaudoctor;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import apiserver.ApiServer;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.config.ConfigurationRegistry;

/**
 * The start command (see README): launches SplashScreen with the API server stand-in running, goes on
 * to MainActivity, prints the texts on screen and, in Robolectric's native graphics mode
 * (-Drobolectric.graphicsMode=NATIVE), writes target/screen.png. Not part of `mvn test`.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        ApiServer.start();
        SplashScreen splash = Robolectric.setupActivity(SplashScreen.class);
        Intent next = null;
        // Each round sleeps, then drains the main looper, so a background load that posts its
        // result can complete; the loop stops at the first started intent.
        for (int i = 0; i < 300 && next == null; i++) {
            idle();
            next = shadowOf(splash).getNextStartedActivity();
        }
        if (next == null) {
            throw new AssertionError("the splash screen did not go on to MainActivity");
        }
        // Building from the splash screen's own intent keeps whatever extras it carried.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        for (int i = 0; i < 20; i++) {
            idle();
        }
        View screen = main.getWindow().getDecorView();
        System.out.println("MainActivity is showing; texts on screen:");
        printTexts(screen);
        // Only native graphics mode puts real pixels into a bitmap, so other modes stop after
        // printing the texts.
        if (ConfigurationRegistry.get(GraphicsMode.Mode.class) != GraphicsMode.Mode.NATIVE) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Wrote target/screen.png");
    }

    /** Lets background loads finish and runs what they posted to the main thread. */
    private static void idle() throws InterruptedException {
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void printTexts(View view) {
        // A hidden view, or one with no visible area on screen, is skipped together with all its
        // children.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        // Empty texts are left out of the listing.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
