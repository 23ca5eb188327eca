package app.ui;

import com.belrivio.dailyword.MainActivity;

import network.RequestCallbacks;

public final class ActivityHolderB implements RequestCallbacks.ResultListener {
    public final MainActivity activity;

    public ActivityHolderB(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
