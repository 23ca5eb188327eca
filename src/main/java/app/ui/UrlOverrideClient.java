/*
 * Navigation hook for the activity's WebView. intent: URIs are checked by parsing and handed to
 * handleTemplateUrl, and market: URIs are started as activities; both are always consumed by
 * returning true, even on failure. Every other URL loads normally, but while isEnabled it also
 * drives the link counter that can trigger a home interstitial.
 */
package app.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import ads.LoadRequest;

import com.belrivio.dailyword.MainActivity;
import com.belrivio.dailyword.R;

import interstitial.FullscreenAd;

import java.net.URISyntaxException;

import kotlin.text.StringsKt;

public final class UrlOverrideClient extends WebViewClient {
    public final MainActivity activity;

    public UrlOverrideClient(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
        String uri = request.getUrl().toString();
        if (uri.startsWith("intent:")) {
            try {
                // parseUri serves only as a syntax check here. A malformed URI throws, is printed,
                // and is dropped without reaching handleTemplateUrl.
                Intent.parseUri(uri, Intent.URI_INTENT_SCHEME);
                this.activity.handleTemplateUrl(uri);
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                return true;
            }
        } else if (uri.startsWith("market:")) {
            try {
                Intent parseUri = Intent.parseUri(uri, Intent.URI_INTENT_SCHEME);
                if (parseUri != null) {
                    // A page-supplied URI must not target a specific component
                    parseUri.setComponent(null);
                    parseUri.setSelector(null);
                    this.activity.startActivity(parseUri);
                }
                return true;
            } catch (URISyntaxException | ActivityNotFoundException e2) {
                e2.printStackTrace();
                return true;
            }
        }
        MainActivity mainActivity = this.activity;
        if (mainActivity.isEnabled) {
            // Every other navigation counts while isEnabled, whether or not it matches check_url.
            // With adCount 3, the first URL containing check_url seen once the counter exceeds 3
            // requests an ad. The counter drops to 0 when the ad is requested, not when it loads,
            // and an adCount of 0 or less never triggers an ad.
            mainActivity.linkCount++;
            String string = mainActivity.getResources().getString(R.string.check_url);
            if (StringsKt.contains(uri, string, false)) {
                MainActivity mainActivity2 = this.activity;
                int i = mainActivity2.adCount;
                if (i > 0 && mainActivity2.linkCount > i) {
                    MainActivity mainActivity3 = this.activity;
                    String string2 = mainActivity3.getResources().getString(R.string.ad_inter);
                    LoadRequest.Builder requestBuilder = new LoadRequest.Builder();
                    FullscreenAd.load(mainActivity3, string2, new LoadRequest(requestBuilder), new HomeInterstitialLoadCallback(mainActivity3));
                    this.activity.linkCount = 0;
                }
            }
        }
        // Returning false lets the WebView load the URL itself.
        return false;
    }
}
