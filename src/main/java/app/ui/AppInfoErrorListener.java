/*
 * Handles a failed settings request by logging it as an error under the ContentValues tag, which
 * MainActivityTest polls for; it changes no activity state.
 */
package app.ui;

import android.util.Log;

import com.belrivio.dailyword.MainActivity;

import network.RequestCallbacks;

public final class AppInfoErrorListener implements RequestCallbacks.ErrorListener {
    public final MainActivity activity;

    public AppInfoErrorListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onErrorResponse(Exception error) {
        Log.e("ContentValues", "app_info_03.txt request failed", error);
    }
}
