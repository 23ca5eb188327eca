/*
 * A launcher for manual runs rather than an assertion test: it starts the app the way the home
 * screen does, optionally with a url extra, and prints what the app shows.
 */
package com.belrivio.dailyword;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Starts the app from its launcher intent (mvn test -Dtest=Start [-Dextra=URL]) and prints what it shows. */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        Intent intent = Launch.launcher();
        if (System.getProperty("extra") != null) {
            intent.putExtra("url", System.getProperty("extra"));
        }
        MainActivity activity = Launch.start(null, intent);
        System.out.println("WebView: " + shadowOf(activity.webView).getLastLoadedUrl());
        // The layout is inferred from whether the adView exists, since only the ad layout has one.
        System.out.println("Layout: " + (activity.findViewById(R.id.adView) != null ? "activity_main (ad view)" : "activity_main_no"));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        if (dialog != null) {
            System.out.println("Dialog: " + shadowOf(dialog).getTitle() + ": " + shadowOf(dialog).getMessage() + " ["
                    + dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText() + "] ["
                    + dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText() + "]");
        }
        // getNextStartedActivity removes each intent it returns, so the loop prints every started
        // activity once and ends at null.
        for (Intent started; (started = shadowOf(activity).getNextStartedActivity()) != null; ) {
            System.out.println("Started: " + started);
        }
    }
}
