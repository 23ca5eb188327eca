package interstitial;

import ads.LoadError;

/** Stand-in for AdMob's InterstitialAdLoadCallback. */
public abstract class FullscreenAdLoadCallback {
    /**
     * The ad is typed Object here, while AdMob's callback passes an InterstitialAd.
     */
    public abstract void onAdLoaded(Object interstitialAd);

    public abstract void onAdFailedToLoad(LoadError error);
}
