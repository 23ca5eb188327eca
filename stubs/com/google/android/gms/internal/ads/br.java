package com.google.android.gms.internal.ads;

/** Stand-in for AdMob's flag: its default value. */
public final class br<T> {
    public final T value;

    public br(T value) {
        this.value = value;
    }
}
