package app.ui;

import android.util.Log;

import androidx.activity.result.c_2;

import com.belrivio.dailyword.MainActivity;

public final class InterstitialAdCallback extends c_2 {
    public final MainActivity activity;

    public InterstitialAdCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void c() {
        Log.d("ContentValues", "Ad was dismissed.");
        this.activity.rewardedAd = null;
    }

    @Override
    public void d() {
        Log.d("ContentValues", "Ad failed to show.");
        this.activity.rewardedAd = null;
    }

    @Override
    public void e() {
        Log.d("ContentValues", "Ad showed fullscreen content.");
    }
}
