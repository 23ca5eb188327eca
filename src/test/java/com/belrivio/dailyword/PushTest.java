/*
 * Robolectric tests of MainActivity's push setup: the messaging token fetch it queues, the
 * notification channel it creates and the notification permission request. Activities are built
 * directly, without waiting for the settings server.
 */
package com.belrivio.dailyword;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;

import com.google.firebase.messaging.FirebaseMessaging;

import common.FirebaseApp;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import messaging.TokenRunnable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PushTest {
    private static MainActivity create() {
        return Robolectric.buildActivity(MainActivity.class, Launch.launcher()).setup().get();
    }

    @Test
    public void tokenTaskCompletesAndReachesTaskHandler() {
        FirebaseMessaging messaging = FirebaseMessaging.getInstance(FirebaseApp.getInstance());
        Executor initExecutor = messaging.initExecutor;
        List<Runnable> queued = new ArrayList<>();
        // A queueing executor keeps the token fetch from running during creation, so the test can
        // run it itself; the shared messaging instance gets its executor back in finally.
        messaging.initExecutor = queued::add;
        try {
            create();
        } finally {
            messaging.initExecutor = initExecutor;
        }
        // The first runnable queued during creation is expected to be the token fetch.
        TokenRunnable fetch = (TokenRunnable) queued.get(0);
        // TaskHandler reads the result as soon as it is told, which throws on a task not yet complete.
        fetch.run();
        // After run, the task is complete and holds a non-empty token.
        assertFalse(fetch.source.task.getResult().isEmpty());
    }

    @Test
    public void notificationChannelIsMade() {
        create();
        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        // The channel id and its visible name are both dailyword.
        assertEquals("dailyword", manager.getNotificationChannel("dailyword").getName().toString());
    }

    @Test
    public void notificationPermissionIsAskedOnlyWhenMissing() {
        MainActivity activity = create();
        assertEquals(99, shadowOf(activity).getLastRequestedPermission().requestCode);
        // Request code 99 is answered with no grant results, then with one granted result (0);
        // neither answer may throw.
        activity.onRequestPermissionsResult(99, new String[] {"android.permission.POST_NOTIFICATIONS"}, new int[0]);
        activity.onRequestPermissionsResult(99, new String[] {"android.permission.POST_NOTIFICATIONS"}, new int[] {0});

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.POST_NOTIFICATIONS");
        // Once the permission is granted, creation requests nothing.
        assertNull(shadowOf(create()).getLastRequestedPermission());
    }
}
