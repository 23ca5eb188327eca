package com.google.android.gms.internal.ads;

/** Stand-in for AdMob's start-up listener that the ads service reports to. */
public final class eq {
    public eq(fq manager) {
    }
}
