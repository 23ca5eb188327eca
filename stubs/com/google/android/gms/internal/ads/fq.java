package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.RemoteException;

import initialization.InitListener;

import java.util.ArrayList;
import java.util.List;

import wrapping.ObjectHolder;

/**
 * Stand-in for AdMob's start-up manager (no ad service here): a: listeners, b: lock, c: the ads
 * service, d: start-up begun, e: start-up done, g: the status given when start-up is unavailable.
 */
public final class fq {
    private static fq instance;
    public final List<InitListener> a = new ArrayList<>();
    public final Object b = new Object();
    public Service c;
    public boolean d;
    public boolean e;
    public ka1 g;

    public static synchronized fq a() {
        if (instance == null) {
            instance = new fq();
        }
        return instance;
    }

    public String b() {
        return "1";
    }

    public ka1 c() {
        return g;
    }

    public void d(Context context) {
        if (c == null) {
            c = new Service();
        }
    }

    /** The ads service that start-up talks to; there is none here, so it takes calls and does nothing. */
    public static final class Service {
        public void y0(eq listener) throws RemoteException {
        }

        public void T0(j00 adapters) {
        }

        public void j() {
        }

        public void t1(ObjectHolder<?> context, String adUnitId) {
        }
    }
}
