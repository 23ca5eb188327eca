/*
 * Robolectric tests of the ads wiring, each launching MainActivity through Launch against the
 * local settings server. The banner follows the served ad flag, and the start interstitial clears
 * itself on dismissal or failure. Link interstitials follow ad_count, and ad startup happens once
 * per process.
 */
package com.belrivio.dailyword;

import static com.belrivio.dailyword.Launch.HOME;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import ads.LoadError;

import app.ui.InitCallback;
import app.ui.InterstitialLoadCallback;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.internal.ads.fq;
import com.google.android.gms.internal.ads.ka1;
import com.google.android.gms.internal.ads.zy;

import interstitial.FullscreenAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    @Test
    public void bannerLoadsWithAdsOnAndIsAbsentWithAdsOff() throws Exception {
        AdView banner = Launch.start().findViewById(R.id.adView);
        assertNotNull(banner.request);
        // With ads off the app uses the layout without an adView, and the home page still loads.
        MainActivity activity = Launch.start(Launch.settings(false, 3, 1), Launch.launcher());
        assertNull(activity.findViewById(R.id.adView));
        assertEquals(HOME, activity.webView.getUrl());
    }

    @Test
    public void startInterstitialShowsAndClearsOnDismissOrFailure() throws Exception {
        MainActivity activity = Launch.start();
        FullscreenAd ad = activity.interstitialAd;
        assertEquals("ca-app-pub-3940256099942544/1033173712", ad.adUnitId);
        assertTrue(ShadowLog.getLogsForTag("ContentValues").stream().anyMatch(l -> l.msg.equals("Ad showed fullscreen content.")));
        ad.contentCallback.onAdDismissedFullScreenContent();
        assertNull(activity.interstitialAd);
        // The field is put back by hand so the failure callback can be checked on the same ad.
        activity.interstitialAd = ad;
        ad.contentCallback.onAdFailedToShowFullScreenContent();
        assertNull(activity.interstitialAd);
        new InterstitialLoadCallback(activity).onAdFailedToLoad(new LoadError());
        assertNull(activity.interstitialAd);
    }

    @Test
    public void interstitialEveryAdCountCountedLinks() throws Exception {
        MainActivity activity = Launch.start();
        Launch.click(activity, HOME + "word/1");
        assertEquals(0, activity.linkCount);
        activity.linkInterstitialAd.contentCallback.onAdDismissedFullScreenContent();
        assertNull(activity.linkInterstitialAd);
        // The about link is not counted: had it been, word/3 would be the third counted link and
        // show the ad, so word/4 is the one that does.
        Launch.click(activity, HOME + "about");
        Launch.click(activity, HOME + "word/2");
        Launch.click(activity, HOME + "word/3");
        assertNull(activity.linkInterstitialAd);
        Launch.click(activity, HOME + "word/4");
        assertNotNull(activity.linkInterstitialAd);
        assertEquals(0, activity.linkCount);

        // An ad_count of 0 turns link interstitials off, so five word links show none.
        activity = Launch.start(Launch.settings(true, 0, 1), Launch.launcher());
        for (int i = 0; i < 5; i++) {
            Launch.click(activity, HOME + "word/" + i);
        }
        assertNull(activity.linkInterstitialAd);
    }

    @Test
    public void adsStartUpRunsOnceWithoutFailure() throws Exception {
        Launch.start();
        ka1 status = fq.a().g;
        assertNotNull(status);
        assertTrue(zy.n.m.get());
        Launch.start();
        // Compared by identity, not equality: the second start must keep the first result rather
        // than build a new one.
        assertSame(status, fq.a().g);
        assertTrue(fq.a().a.get(0) instanceof InitCallback);
        // Any error-level log under the Ads tag would mean startup failed.
        assertTrue(ShadowLog.getLogsForTag("Ads").stream().noneMatch(l -> l.type == android.util.Log.ERROR));
    }
}
