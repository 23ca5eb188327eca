package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;

import ads.AdViewBase;

/** Stand-in for AdMob's AdView, made in code or from a layout. */
public final class AdView extends AdViewBase {
    public AdView(Context context) {
        super(context, null);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
