package com.google.android.gms.internal.ads;

import android.content.Context;

/** Stand-in for AdMob's warm-up task: there is nothing to warm up here. */
public final class g00 implements Runnable {
    public g00(Context context, Object unused) {
    }

    @Override
    public void run() {
    }
}
