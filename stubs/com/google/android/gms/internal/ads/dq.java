package com.google.android.gms.internal.ads;

import initialization.InitListener;

/** Stand-in for AdMob's task that tells a listener that start-up is complete. */
public final class dq implements Runnable {
    public final InitListener listener;

    public dq(fq manager, int unused, InitListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onInitComplete();
    }
}
