/*
 * Robolectric tests of MainActivity's startup and navigation, each launched through Launch against
 * the local settings server. They cover the home page and WebView setup, the update dialog and the
 * url extra. They also cover which links leave the WebView, back handling, logging of bad
 * settings, the page's script interface and the worker. Notification permission is granted before
 * each test so no permission request interrupts the launch.
 */
package com.belrivio.dailyword;

import static com.belrivio.dailyword.Launch.HOME;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.util.Log;
import android.webkit.WebView;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import app.ui.ChromeClient;
import app.ui.UrlOverrideClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Before
    public void grantNotifications() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.POST_NOTIFICATIONS");
    }

    @Test
    public void startFetchesSettingsAndLoadsHomePage() throws Exception {
        MainActivity activity = Launch.start();
        WebView webView = activity.findViewById(R.id.webView);
        assertEquals(HOME, shadowOf(webView).getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        assertTrue(webView.getSettings().getDomStorageEnabled());
        assertTrue(shadowOf(webView).getWebViewClient() instanceof UrlOverrideClient);
        assertTrue(shadowOf(webView).getWebChromeClient() instanceof ChromeClient);
        // The default served settings have ads on and a version that is not newer, so the banner
        // exists and no update dialog appears.
        assertNotNull(activity.findViewById(R.id.adView));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void newerVersionOffersUpdateAndPageLoadsEitherWay() throws Exception {
        MainActivity activity = Launch.start(Launch.settings(true, 3, 2), Launch.launcher());
        // Version 2 is newer, so the update dialog is on top; its positive button opens update_url
        // and finishes the activity.
        Launch.press(AlertDialog.BUTTON_POSITIVE);
        assertEquals("market://details?id=com.belrivio.dailyword", shadowOf(activity).getNextStartedActivity().getDataString());
        assertTrue(activity.isFinishing());
        assertEquals(HOME, activity.webView.getUrl());

        // Without a store app the update link opens nothing, and the app does not crash.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Launch.start(Launch.settings(true, 3, 2), Launch.launcher());
        Launch.press(AlertDialog.BUTTON_POSITIVE);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);

        activity = Launch.start(Launch.settings(true, 3, 2), Launch.launcher());
        Launch.press(AlertDialog.BUTTON_NEGATIVE);
        // The negative button only closes the dialog.
        assertFalse(activity.isFinishing());
        assertEquals(HOME, activity.webView.getUrl());
    }

    @Test
    public void notificationExtraContainingHomeUrlOpensThatPage() throws Exception {
        MainActivity activity = Launch.start(null, Launch.launcher().putExtra("url", HOME + "word/7"));
        assertEquals(HOME + "word/7", activity.webView.getUrl());
        // A url outside the home URL is ignored, and the home page loads.
        activity = Launch.start(null, Launch.launcher().putExtra("url", "http://elsewhere/"));
        assertEquals(HOME, activity.webView.getUrl());
    }

    @Test
    public void pageLinksMarketStartsActivityOthersStayInWebView() throws Exception {
        MainActivity activity = Launch.start();
        assertTrue(Launch.click(activity, "market://details?id=x"));
        assertEquals("market://details?id=x", shadowOf(activity).getNextStartedActivity().getDataString());
        // A link under the home URL returns false, so the WebView loads it itself and no activity
        // starts.
        assertFalse(Launch.click(activity, HOME + "about"));
        assertNull(shadowOf(activity).getNextStartedActivity());
        // A kakaolink intent link is also taken by the app.
        assertTrue(Launch.click(activity, "intent://send?appkey=x#Intent;scheme=kakaolink;end"));
        // Without a store app the market link is still taken, and the app does not crash.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        assertTrue(Launch.click(activity, "market://details?id=y"));
        assertNull(shadowOf(activity).getNextStartedActivity());
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);
    }

    @Test
    public void backClosesAsksToExitGoesBackOrHome() throws Exception {
        // No settings server, so no web content is active yet.
        Launch.stopServer();
        // Built directly, since Launch.start would start the server again; back then finishes at
        // once with no dialog.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, Launch.launcher()).setup().get();
        activity.onBackPressed();
        assertTrue(activity.isFinishing());

        activity = Launch.start();
        // On the home page, back asks before exiting: negative stays and positive finishes.
        activity.onBackPressed();
        Launch.press(AlertDialog.BUTTON_NEGATIVE);
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        Launch.press(AlertDialog.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());

        activity = Launch.start();
        activity.webView.loadUrl(HOME + "word/1");
        // Away from home, back returns to the home page rather than asking to exit.
        activity.onBackPressed();
        assertEquals(HOME, activity.webView.getUrl());

        activity = Launch.start(null, Launch.launcher().putExtra("url", HOME + "word/7"));
        // Back also goes to the home page when the page came from the url extra.
        activity.onBackPressed();
        assertEquals(HOME, activity.webView.getUrl());
    }

    private static boolean errorLogged() {
        return ShadowLog.getLogsForTag("ContentValues").stream().anyMatch(log -> log.type == Log.ERROR);
    }

    @Test
    public void unreachableOrMalformedSettingsAreLogged() throws Exception {
        // Truncated JSON makes the settings listener log a parse error and leave isAppInfoLoaded
        // false.
        Launch.serve("{\"url\": ");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, Launch.launcher()).setup().get();
        Launch.idleUntil(MainActivityTest::errorLogged);
        assertTrue(errorLogged());
        assertFalse(activity.isAppInfoLoaded);

        // Clearing the log makes the second check see only the unreachable-server error.
        ShadowLog.clear();
        Launch.stopServer();
        activity = Robolectric.buildActivity(MainActivity.class, Launch.launcher()).setup().get();
        Launch.idleUntil(MainActivityTest::errorLogged);
        assertTrue(errorLogged());
        assertFalse(activity.isAppInfoLoaded);
    }

    @Test
    public void pageScriptsFindGift() throws Exception {
        Object gift = shadowOf(Launch.start().webView).getJavascriptInterface("GIFT");
        // WebView exposes to page scripts only methods annotated @JavascriptInterface, so this
        // annotation is what makes makeToast callable from the page.
        assertNotNull(gift.getClass().getMethod("makeToast", String.class).getAnnotation(android.webkit.JavascriptInterface.class));
    }

    @Test
    public void workerSucceeds() {
        MyWorker worker = new MyWorker(RuntimeEnvironment.getApplication(), new WorkerParameters());
        assertTrue(worker.doWork() instanceof ListenableWorker.Result.Success);
    }
}
