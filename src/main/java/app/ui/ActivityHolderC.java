package app.ui;

import com.belrivio.dailyword.MainActivity;

import network.RequestCallbacks;

public final class ActivityHolderC implements RequestCallbacks.ErrorListener {
    public final MainActivity activity;

    public ActivityHolderC(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
