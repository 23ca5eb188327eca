package com.google.android.gms.internal.ads;

/** Stand-in for AdMob's initialization status of a start-up manager. */
public final class ka1 {
    public ka1(fq manager) {
    }
}
