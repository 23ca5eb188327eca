package com.google.android.gms.internal.ads;

import android.content.Context;

/** Stand-in for AdMob's flags: i3 says whether start-up runs through the ads service. */
public final class mr {
    public static final br<Boolean> i3 = new br<>(false);

    private mr() {
    }

    public static void a(Context context) {
        // The flags keep their defaults: there is no flag server here.
    }
}
