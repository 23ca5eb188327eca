/*
 * Load callback for activity.interstitialAd, which startup uses on first run. A successful load
 * stores the ad, attaches a SecondaryInterstitialAdCallback so that dismissal or a failed show
 * clears the field, and shows the ad immediately. A failed load leaves the field null.
 */
package app.ui;

import android.util.Log;

import ads.LoadError;

import com.belrivio.dailyword.MainActivity;

import interstitial.FullscreenAd;
import interstitial.FullscreenAdLoadCallback;

public final class InterstitialLoadCallback extends FullscreenAdLoadCallback {
    public final MainActivity activity;

    public InterstitialLoadCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onAdLoaded(Object interstitialAd) {
        FullscreenAd ad = (FullscreenAd) interstitialAd;
        Log.d("ContentValues", "Ad was loaded.");
        MainActivity mainActivity = this.activity;
        mainActivity.interstitialAd = ad;

        ad.setContentCallback(new SecondaryInterstitialAdCallback(mainActivity));

        // The field is read back rather than the local, so the null check guards the shared value
        // the content callback resets.
        FullscreenAd currentAd = mainActivity.interstitialAd;
        if (currentAd != null) {
            currentAd.show(mainActivity);
        }
    }

    @Override
    public void onAdFailedToLoad(LoadError error) {
        this.activity.interstitialAd = null;
    }
}
