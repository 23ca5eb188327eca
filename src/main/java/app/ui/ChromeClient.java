/*
 * Overrides nothing, so the WebView gets WebChromeClient's default behaviour; it only keeps the
 * activity.
 */
package app.ui;

import android.webkit.WebChromeClient;

import com.belrivio.dailyword.MainActivity;

public final class ChromeClient extends WebChromeClient {
    public final MainActivity activity;

    public ChromeClient(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
