package interstitial;

import android.app.Activity;
import android.content.Context;

import ads.LoadRequest;

import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Stand-in for AdMob's InterstitialAd (no ad server here): each load gives a new ad at once, and
 * showing it only reports that it showed; dismissal is its content callback's
 * onAdDismissedFullScreenContent().
 */
public final class FullscreenAd {
    public final String adUnitId;
    public FullScreenContentCallback contentCallback;

    private FullscreenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * The context and request are ignored, and onAdFailedToLoad is never called, while AdMob calls
     * it when no ad can be loaded.
     */
    public static void load(Context context, String adUnitId, LoadRequest request, FullscreenAdLoadCallback callback) {
        callback.onAdLoaded(new FullscreenAd(adUnitId));
    }

    public void setContentCallback(FullScreenContentCallback contentCallback) {
        this.contentCallback = contentCallback;
    }

    public void show(Activity activity) {
        if (contentCallback != null) {
            contentCallback.onAdShowedFullScreenContent();
        }
    }
}
