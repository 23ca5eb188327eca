/*
 * Content callback for the ad held in activity.linkInterstitialAd. A dismissal or a failed show
 * logs and clears that field, so a spent ad can't be shown again. A successful show only logs.
 */
package app.ui;

import android.util.Log;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.belrivio.dailyword.MainActivity;

public final class InterstitialAdCallback extends FullScreenContentCallback {
    public final MainActivity activity;

    public InterstitialAdCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        Log.d("ContentValues", "Ad was dismissed.");
        this.activity.linkInterstitialAd = null;
    }

    @Override
    public void onAdFailedToShowFullScreenContent() {
        Log.d("ContentValues", "Ad failed to show.");
        this.activity.linkInterstitialAd = null;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        Log.d("ContentValues", "Ad showed fullscreen content.");
    }
}
