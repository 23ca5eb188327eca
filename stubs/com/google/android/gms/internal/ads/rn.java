package com.google.android.gms.internal.ads;

/** Stand-in for AdMob's flag store: d.c.a(flag) gives a flag's value. */
public final class rn {
    public static final rn d = new rn();
    public final Values c = new Values();

    public static final class Values {
        public <T> T a(br<T> flag) {
            return flag.value;
        }
    }
}
