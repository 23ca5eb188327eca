/*
 * Polled startup step that does nothing until the activity's app info is loaded, then builds the
 * main screen once. That first pass does several things: it picks a start URL from the launch
 * extras, inflates the layout, configures and loads the WebView, runs the guarded initialization
 * block with an InitCallback, and requests the banner and first-run interstitial. The isReady flag
 * keeps this setup from repeating. Each pass, including the first, then compares the shared
 * counter with 15 and may clear the shared loop flag. The counter is never changed here.
 */
package app.ui;

import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import ads.AdViewBase;
import ads.BannerSize;
import ads.LoadRequest;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.internal.ads.br;
import com.google.android.gms.internal.ads.dq;
import com.google.android.gms.internal.ads.eq;
import com.google.android.gms.internal.ads.fq;
import com.google.android.gms.internal.ads.g00;
import com.google.android.gms.internal.ads.i80;
import com.google.android.gms.internal.ads.j00;
import com.google.android.gms.internal.ads.ka1;
import com.google.android.gms.internal.ads.mr;
import com.google.android.gms.internal.ads.rn;
import com.google.android.gms.internal.ads.zy;
import com.belrivio.dailyword.MainActivity;
import com.belrivio.dailyword.R;

import interstitial.FullscreenAd;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

import logging.AdsLog;
import wrapping.ObjectHolder;

public final class StartupRunnable implements Runnable {
    public final MainActivity activity;

    /**
     * The counter and loopFlag are shared Kotlin refs, so the caller sees the flag cleared here.
     */
    public StartupRunnable(MainActivity mainActivity, Ref.IntRef counter, Ref.BooleanRef loopFlag) {
        this.activity = mainActivity;
        this.state = counter;
        this.loopFlag = loopFlag;
    }

    public final Ref.IntRef state;
    public final Ref.BooleanRef loopFlag;

    @Override
    public final void run() {
        MainActivity activity = this.activity;
        // Until app info is loaded, a run does nothing, not even the counter check.
        if (activity.isAppInfoLoaded) {
            // isReady is set before any setup work, so later runs skip setup even if a step below
            // throws.
            if (!activity.isReady) {
                activity.isReady = true;
                Bundle extras = activity.getIntent().getExtras();
                if (extras != null) {
                    // The first extra whose string value contains homeUrl (case-sensitive) wins
                    // and replaces currentUrl. With no match or no extras, currentUrl keeps its
                    // earlier value. Values go through String.valueOf, so a null value is matched
                    // as the text null.
                    Iterator<String> it = extras.keySet().iterator();
                    while (true) {
                        if (it.hasNext()) {
                            String next = it.next();
                            Bundle extras2 = activity.getIntent().getExtras();
                            Object obj = extras2 != null ? extras2.get(next) : null;
                            if (StringsKt.contains(String.valueOf(obj), activity.homeUrl, false)) {
                                activity.currentUrl = String.valueOf(obj);
                                break;
                            }
                        } else {
                            break;
                        }
                    }
                }
                // The same isAdEnabled flag later decides whether the adView banner is looked up,
                // so the layout and the banner request stay in step.
                activity.setContentView(activity.isAdEnabled ? R.layout.activity_main : R.layout.activity_main_no);
                View findViewById = activity.findViewById(R.id.webview_frame);
                activity.webContainer = (FrameLayout) findViewById;
                View findViewById2 = activity.findViewById(R.id.webView);
                activity.webView = (WebView) findViewById2;
                // Both fields are looked up by R.id.webView, so webView and secondaryWebView hold
                // the same instance.
                View findViewById3 = activity.findViewById(R.id.webView);
                activity.secondaryWebView = (WebView) findViewById3;
                activity.getWebView().dispatchWindowFocusChanged(true);
                // Each setWebViewClient or setWebChromeClient call replaces the previous client.
                // The UrlOverrideClient and ChromeClient set further down are the ones left in
                // place.
                activity.getWebView().setWebViewClient(new WebViewClient());
                activity.getWebView().setScrollbarFadingEnabled(true);
                activity.getWebView().setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
                MainActivity mainActivity = activity;
                mainActivity.getWebView().setWebViewClient(new MainActivity.UrlOverrideWebViewClient());
                activity.getWebView().setWebChromeClient(new WebChromeClient());
                // Scripts in loaded pages can call the bridge's exposed methods through the global
                // name GIFT.
                activity.getWebView().addJavascriptInterface(new MainActivity.ToastBridge(), "GIFT");
                WebSettings settings = activity.getWebView().getSettings();
                activity.webSettings = settings;
                // These settings are applied before loadUrl, so the first page already runs with
                // scripts, DOM storage, zoom and these layout options.
                activity.getWebSettings().setJavaScriptEnabled(true);
                activity.getWebSettings().setSupportMultipleWindows(true);
                activity.getWebSettings().setJavaScriptCanOpenWindowsAutomatically(true);
                activity.getWebSettings().setDomStorageEnabled(true);
                activity.getWebSettings().setSupportZoom(true);
                activity.getWebSettings().setDisplayZoomControls(true);
                activity.getWebSettings().setLoadsImagesAutomatically(true);
                activity.getWebSettings().setUseWideViewPort(true);
                // HTTPS pages loaded here won't pull in HTTP subresources.
                activity.getWebSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
                activity.getWebSettings().setAllowFileAccess(true);
                activity.getWebSettings().setTextZoom(100);
                activity.getWebSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
                activity.getWebSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
                activity.getWebSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
                activity.getWebSettings().setEnableSmoothTransition(true);
                activity.getWebSettings().setLoadWithOverviewMode(true);
                activity.getWebSettings().setBuiltInZoomControls(true);
                // Remote debugging of the page is for debuggable builds only.
                WebView.setWebContentsDebuggingEnabled((activity.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
                activity.getWebView().setLayerType(View.LAYER_TYPE_HARDWARE, null);
                activity.getWebView().setWebChromeClient(new ChromeClient(activity));
                activity.getWebView().loadUrl(activity.currentUrl);
                activity.webActive = true;
                activity.getWebView().setWebViewClient(new UrlOverrideClient(activity));
                InitCallback initCallback = new InitCallback();
                fq settingManager = fq.a();
                // Under the lock on b, exactly one of three paths runs. If d is already set, the
                // listener is only queued. If e is set, c() runs without queuing it. Otherwise d
                // is set first and the one-time setup follows, so a second caller never repeats
                // that setup.
                synchronized (settingManager.b) {
                    if (settingManager.d) {
                        fq.a().a.add(initCallback);
                    } else if (settingManager.e) {
                        settingManager.c();
                    } else {
                        settingManager.d = true;
                        fq.a().a.add(initCallback);
                        try {
                            // zy.n is created on first need, and compareAndSet on its m flag lets
                            // only the first caller start the g00 thread.
                            if (zy.n == null) {
                                zy.n = new zy();
                            }
                            if (((AtomicBoolean) zy.n.m).compareAndSet(false, true)) {
                                new Thread(new g00(mainActivity, null)).start();
                            }
                            settingManager.d(mainActivity);
                            settingManager.c.y0(new eq(settingManager));
                            settingManager.c.T0(new j00());
                            settingManager.c.j();
                            settingManager.c.t1(new ObjectHolder<>(null), null);
                            mr.a(mainActivity);
                            br<Boolean> brVar = mr.i3;
                            // When the mr.i3 value read through rn.d.c is false and b() doesn't
                            // end in "0", the code logs an info message, sets g, and posts a dq
                            // carrying initCallback to i80.b.
                            if (!rn.d.c.a(brVar).booleanValue() && !settingManager.b().endsWith("0")) {
                                AdsLog.logInfo("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
                                settingManager.g = new ka1(settingManager);
                                i80.b.post(new dq(settingManager, 0, initCallback));
                            }
                        } catch (RemoteException e) {
                            AdsLog.logError("MobileAdsSettingManager initialization failed", e);
                        }
                    }
                }
                // The adView banner is requested only when the ad layout was inflated above, using
                // a request built from a fresh builder with no options set.
                if (activity.isAdEnabled) {
                    View findViewById4 = activity.findViewById(R.id.adView);
                    AdViewBase bannerView = (AdView) findViewById4;
                    LoadRequest.Builder bannerRequestBuilder = new LoadRequest.Builder();
                    bannerView.loadAd(new LoadRequest(bannerRequestBuilder));
                    AdViewBase extraBannerView = new AdView(mainActivity);
                    extraBannerView.setAdSize(BannerSize.BANNER);
                    String string = mainActivity.getResources().getString(R.string.ad_banner);
                    extraBannerView.setAdUnitId(string);
                }
                if (activity.isFirstRun) {
                    String string2 = mainActivity.getResources().getString(R.string.ad_inter);
                    LoadRequest.Builder interstitialRequestBuilder = new LoadRequest.Builder();
                    // InterstitialLoadCallback shows this interstitial as soon as it loads.
                    FullscreenAd.load(mainActivity, string2, new LoadRequest(interstitialRequestBuilder), new InterstitialLoadCallback(mainActivity));
                }
            }
            // Checked on every run once app info is loaded. With the counter at 16 or more the
            // loop flag is cleared; at 15 it is left as it is.
            if (state.element > 15) {
                loopFlag.element = false;
            }
        }
    }
}
