package app.ui;

import android.util.Log;

import androidx.activity.result.c_2;

import com.belrivio.dailyword.MainActivity;

public final class SecondaryInterstitialAdCallback extends c_2 {
    public final MainActivity activity;

    public SecondaryInterstitialAdCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void c() {
        Log.d("ContentValues", "Ad was dismissed.");
        this.activity.interstitialAd = null;
    }

    @Override
    public void d() {
        Log.d("ContentValues", "Ad failed to show.");
        this.activity.interstitialAd = null;
    }

    @Override
    public void e() {
        Log.d("ContentValues", "Ad showed fullscreen content.");
    }
}
