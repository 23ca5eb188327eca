package com.google.android.gms.ads;

/** Stand-in for AdMob's FullScreenContentCallback. */
public abstract class FullScreenContentCallback {
    public abstract void onAdDismissedFullScreenContent();

    /**
     * This takes no AdError argument, unlike AdMob's callback, which passes one; AdMob's callback
     * methods are also empty defaults rather than abstract.
     */
    public abstract void onAdFailedToShowFullScreenContent();

    public abstract void onAdShowedFullScreenContent();
}
