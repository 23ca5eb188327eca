package logging;

import android.util.Log;

/** Stand-in for AdMob's internal log. */
public final class AdsLog {
    private AdsLog() {
    }

    public static void logInfo(String message) {
        Log.i("Ads", message);
    }

    public static void logError(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
