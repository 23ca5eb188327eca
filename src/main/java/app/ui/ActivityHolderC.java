package app.ui;

import android.util.Log;

import com.belrivio.dailyword.MainActivity;

import network.RequestCallbacks;

public final class ActivityHolderC implements RequestCallbacks.ErrorListener {
    public final MainActivity activity;

    public ActivityHolderC(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onErrorResponse(Exception error) {
        Log.e("ContentValues", "app_info_03.txt request failed", error);
    }
}
