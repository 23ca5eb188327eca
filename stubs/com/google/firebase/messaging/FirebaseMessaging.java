package com.google.firebase.messaging;

import common.FirebaseApp;

import iid.TokenStore;

import java.util.concurrent.Executor;

/**
 * Stand-in for Firebase's FirebaseMessaging (no push server here): there is no legacy instance-id
 * store, and its init executor runs each task on a thread of its own.
 */
public final class FirebaseMessaging {
    private static FirebaseMessaging instance;
    public TokenStore iid;
    public Executor initExecutor = command -> new Thread(command).start();

    private FirebaseMessaging() {
    }

    /**
     * The app argument is ignored and one shared instance comes back, while Firebase gives each
     * FirebaseApp its own FirebaseMessaging.
     */
    public static synchronized FirebaseMessaging getInstance(FirebaseApp app) {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }
}
