package interstitial;

import android.app.Activity;
import android.content.Context;

import ads.LoadRequest;

import androidx.activity.result.c_2;

/**
 * Stand-in for AdMob's InterstitialAd (no ad server here): each load gives a new ad at once, and
 * showing it only reports that it showed; dismissal is its content callback's c().
 */
public final class FullscreenAd {
    public final String adUnitId;
    public c_2 contentCallback;

    private FullscreenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Context context, String adUnitId, LoadRequest request, FullscreenAdLoadCallback callback) {
        callback.onAdLoaded(new FullscreenAd(adUnitId));
    }

    public void setContentCallback(c_2 contentCallback) {
        this.contentCallback = contentCallback;
    }

    public void show(Activity activity) {
        if (contentCallback != null) {
            contentCallback.e();
        }
    }
}
