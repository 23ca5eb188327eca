package androidx.core.app;

import android.app.Activity;

/** Stand-in for AndroidX's ActivityCompat. */
public final class ActivityCompat {
    private ActivityCompat() {
    }

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        // No API-level check, unlike AndroidX.
        activity.requestPermissions(permissions, requestCode);
    }
}
