/*
 * Load callback for the link interstitial. A successful load stores the ad in
 * activity.linkInterstitialAd, attaches an InterstitialAdCallback so that dismissal or a failed
 * show clears that field again, and shows the ad at once. A failed load sets the field to null.
 */
package app.ui;

import android.util.Log;

import ads.LoadError;

import com.belrivio.dailyword.MainActivity;

import interstitial.FullscreenAd;
import interstitial.FullscreenAdLoadCallback;

public final class HomeInterstitialLoadCallback extends FullscreenAdLoadCallback {
    public final MainActivity activity;

    public HomeInterstitialLoadCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onAdLoaded(Object interstitialAd) {
        // The cast assumes the loader always passes a FullscreenAd; any other type throws
        // ClassCastException.
        FullscreenAd linkInterstitialAd = (FullscreenAd) interstitialAd;
        Log.d("ContentValues", "Ad was loaded.");
        MainActivity mainActivity = this.activity;
        mainActivity.linkInterstitialAd = linkInterstitialAd;

        // The content callback is attached before show, so the dismiss and show-failure events
        // reach it.
        linkInterstitialAd.setContentCallback(new InterstitialAdCallback(mainActivity));

        FullscreenAd currentAd = mainActivity.linkInterstitialAd;
        if (currentAd != null) {
            currentAd.show(mainActivity);
        }
    }

    @Override
    public void onAdFailedToLoad(LoadError error) {
        this.activity.linkInterstitialAd = null;
    }
}
