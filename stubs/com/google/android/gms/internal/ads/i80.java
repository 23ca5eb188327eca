package com.google.android.gms.internal.ads;

import android.os.Handler;
import android.os.Looper;

/** Stand-in for AdMob's main-thread handler. */
public final class i80 {
    public static final Handler b = new Handler(Looper.getMainLooper());

    private i80() {
    }
}
