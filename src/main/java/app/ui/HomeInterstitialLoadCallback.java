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
        FullscreenAd rewardedAd = (FullscreenAd) interstitialAd;
        Log.d("ContentValues", "Ad was loaded.");
        MainActivity mainActivity = this.activity;
        mainActivity.rewardedAd = rewardedAd;

        rewardedAd.setContentCallback(new InterstitialAdCallback(mainActivity));

        FullscreenAd currentAd = mainActivity.rewardedAd;
        if (currentAd != null) {
            currentAd.show(mainActivity);
        }
    }

    @Override
    public void onAdFailedToLoad(LoadError error) {
        this.activity.rewardedAd = null;
    }
}
