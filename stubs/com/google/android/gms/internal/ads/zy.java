package com.google.android.gms.internal.ads;

import java.util.concurrent.atomic.AtomicBoolean;

/** Stand-in for AdMob's one-time warm-up guard: m is set once the warm-up has started. */
public final class zy {
    public static zy n;
    public final AtomicBoolean m = new AtomicBoolean();
}
