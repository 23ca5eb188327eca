/*
 * Hosts the app's WebView screen and wires up Kakao sign-in and sharing, the Firebase messaging
 * token, notifications and a startup fetch of remote app info. onCreate configures the Kakao SDK,
 * requests the messaging token, creates the notification channel, asks for notification
 * permission, queues the app-info request and starts a thread that posts a tick to the UI thread
 * each second. handleTemplateUrl stores a title and image URL in shareTitle and shareImageUrl,
 * then checks the stored Kakao token or runs login, and login calls shareLink after a successful
 * sign-in. Back presses walk WebView history and confirm before leaving the home page.
 */
package com.belrivio.dailyword;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.app.BundleCompat;
import androidx.core.content.ContextCompat;

import auth.KakaoSession;
import auth.KakaoTalkChecker;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.kakao.sdk.auth.model.OAuthToken;
import com.kakao.sdk.common.model.ApplicationContextInfo;
import com.kakao.sdk.common.model.ApprovalType;
import com.kakao.sdk.common.model.ClientError;
import com.kakao.sdk.common.model.ClientErrorCause;
import com.kakao.sdk.common.model.ServerHosts;
import com.kakao.sdk.link.model.LinkResult;

import common.FirebaseApp;
import common.LinkOpener;

import iid.TokenStore;

import interstitial.FullscreenAd;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.List;

import kakao.KakaoSdk;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.concurrent.ThreadsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

import link.KakaoLink;
import link.KakaoLinkSupport;
import link.KakaoTalkLinkSender;
import link.SendLinkContinuation;

import messaging.TokenRunnable;

import org.json.JSONException;
import org.json.JSONObject;

import tasks.Task;
import tasks.TaskCompletionSource;

import toolbox.StringRequest;
import toolbox.Volley;

import app.ui.AppInfoErrorListener;
import app.ui.AppInfoListener;
import app.ui.KakaoTokenCallback;
import app.ui.StartupRunnable;
import app.ui.TaskHandler;

import user.KakaoAuth;
import user.TokenCallbackWrapper;

import volley.Request;
import volley.RequestQueue;

public final class MainActivity extends AppCompatActivity {
    public static final int DEFAULT_FLAG;
    /**
     * Holds versionName parsed as an integer in onCreate, so a name of "12" gives 12.
     */
    public int versionCode;
    public int counter;
    public boolean isAppInfoLoaded;
    public boolean isAdEnabled;
    public FrameLayout webContainer;
    public WebView webView;
    public WebView secondaryWebView;
    public WebSettings webSettings;
    /**
     * When false, onBackPressed finishes the activity instead of navigating the WebView.
     */
    public boolean webActive;
    public int adCount;
    public FullscreenAd interstitialAd;
    public FullscreenAd linkInterstitialAd;
    /**
     * Page that onBackPressed treats as home: back there asks before exiting, and elsewhere with
     * no history it reloads this URL.
     */
    public String homeUrl = "";
    public String currentUrl = "";
    /**
     * Filled by handleTemplateUrl from the shared template and sent by shareLink as the Title and
     * Image template arguments.
     */
    public String shareTitle = "";
    public String shareImageUrl = "";
    public int linkCount = 3;
    public boolean isFirstRun = true;
    public final boolean isEnabled;
    public boolean isReady;

    static {
        DEFAULT_FLAG = 0;
    }

    public static final class ToastBridge {
        @JavascriptInterface
        public final void makeToast(String msg) {
            // Exposed to page scripts; shows nothing.
        }
    }

    public static final class UrlOverrideWebViewClient extends WebViewClient {
        /**
         * Loading the URL here and returning true keeps every link navigation inside the same
         * WebView instead of handing it to another app.
         */
        @Override
        public final boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }

    public MainActivity() {
        isEnabled = true;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            getDelegate().requestWindowFeature(Window.FEATURE_NO_TITLE);
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            String versionName = packageInfo.versionName;
            // Integer.parseInt throws NumberFormatException for a dotted name such as "1.0"; the
            // outer catch rethrows it, so onCreate fails.
            versionCode = Integer.parseInt(versionName);
            String appKey = getResources().getString(R.string.kakao_app_key);
            // The redirect scheme is "kakao" followed by the app key, so key abc123 gives
            // kakaoabc123; both go into the SDK-wide context info.
            String customScheme = "kakao".concat(appKey);
            ServerHosts hosts = new ServerHosts();
            ApprovalType approvalType = new ApprovalType();
            KakaoSdk.hosts = hosts;
            KakaoSdk.loggingEnabled = false;
            KakaoSdk.approvalType = approvalType;
            KakaoSdk.applicationContextInfo = new ApplicationContextInfo(this, appKey, customScheme);
            FirebaseMessaging messaging;
            synchronized (FirebaseMessaging.class) {
                messaging = FirebaseMessaging.getInstance(FirebaseApp.getInstance());
            }
            TokenStore iid = messaging.iid;
            Task<String> tokenTask;
            // Uses the iid store's token task when it exists; otherwise a fresh
            // TaskCompletionSource is handed to TokenRunnable on the messaging init executor and
            // its task is used, so TaskHandler gets a Task<String> either way.
            if (iid != null) {
                tokenTask = iid.getTokenTask();
            } else {
                TaskCompletionSource<String> tokenSource = new TaskCompletionSource<>();
                TokenRunnable tokenRunnable = new TokenRunnable(messaging, tokenSource);
                messaging.initExecutor.execute(tokenRunnable);
                tokenTask = tokenSource.task;
            }
            tokenTask.addOnCompleteListener(new TaskHandler());
            // Notification channels exist only from API 26; low importance means this channel's
            // notifications make no sound.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                String channelId = getString(R.string.channel_id);
                String channelName = getString(R.string.app_name);
                NotificationManager notificationManager = getSystemService(NotificationManager.class);
                if (notificationManager != null) {
                    notificationManager.createNotificationChannel(new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_LOW));
                }
            }
            // Request code 99 must match the check in onRequestPermissionsResult.
            if (ContextCompat.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{"android.permission.POST_NOTIFICATIONS"}, 99);
            }
            // The my_url and folder resources are joined with app_info_03.txt with no separator
            // added, so any slash must already be in the resources.
            String appInfoUrl = getResources().getString(R.string.my_url)
                    + getResources().getString(R.string.folder) + "app_info_03.txt";
            Request request = new StringRequest(appInfoUrl, new AppInfoListener(this), new AppInfoErrorListener(this));
            RequestQueue queue = Volley.newRequestQueue(this);
            // These steps enqueue the request by hand: attach the queue, register it in the
            // current set under that set's lock, stamp a sequence number, record the marker and
            // event, then route it.
            request.mRequestQueue = queue;
            synchronized (queue.mCurrentRequests) {
                queue.mCurrentRequests.add(request);
            }
            request.mSequence = queue.mSequenceGenerator.incrementAndGet();
            request.addMarker("add-to-queue");
            queue.sendRequestEvent(request, 0);
            // Requests that must not be cached skip the cache queue and go straight to the network
            // queue.
            if (!request.mShouldCache) {
                queue.mNetworkQueue.add(request);
            } else {
                queue.mCacheQueue.add(request);
            }
            // Posts a tick to the UI thread once a second while the flag stays set.
            Function0 timer = () -> {
                try {
                    // Counter and flag are Ref holders so each StartupRunnable shares them with
                    // this thread; the loop ends only when the flag turns false, and only those
                    // runnables receive it.
                    Ref.BooleanRef running = new Ref.BooleanRef();
                    running.element = true;
                    Ref.IntRef seconds = new Ref.IntRef();
                    while (running.element) {
                        MainActivity activity = MainActivity.this;
                        activity.runOnUiThread(new StartupRunnable(activity, seconds, running));
                        // The first posted runnable sees the counter at 0, and this thread raises
                        // it by one per second.
                        seconds.element++;
                        Thread.sleep(1000L);
                    }
                    return Unit.INSTANCE;
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            };
            // Starts the thread at once as a non-daemon, with default class loader, no name, and
            // priority -1, which keeps the default priority.
            ThreadsKt.thread(true, false, null, null, -1, timer);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Expects a URL-encoded query string; after decoding it is split on & and each part on =, and
     * the part named template_json holds the JSON to read. Returns without sharing when that part
     * is absent; malformed JSON or a missing key throws JSONException.
     */
    public final void handleTemplateUrl(String urlData) throws UnsupportedEncodingException, JSONException {
        int index;
        String decodedUrl = URLDecoder.decode(urlData, "UTF-8");
        List parts = StringsKt.split(decodedUrl, new String[]{"&"}, false, 0);
        // Finds the template_json parameter among the query parts.
        int lastIndex = parts.size() - 1;
        if (lastIndex < 0) {
            index = -1;
        } else {
            index = 0;
            // Example: "a=1&template_json={...}" gives two parts; part 0 is named a and part 1
            // template_json, so index ends at 1.
            while (!"template_json".equals(StringsKt.split((CharSequence) parts.get(index), new String[]{"="}, false, 0).get(0))) {
                if (index == lastIndex) {
                    index = -1;
                    break;
                }
                index++;
            }
        }
        if (index == -1) {
            return;
        }
        // substring(14) strips the 14-character prefix "template_json=", keeping all later text
        // even if the JSON itself contains =.
        String templateJson = parts.get(index).toString().substring(14);
        JSONObject profile = new JSONObject(templateJson).getJSONObject("P");
        // These reads throw JSONException when P lacks DID, SNM or SIC, which stops the share
        // before any field is set.
        profile.getString("DID");
        profile.getString("SNM");
        profile.getString("SIC");
        JSONObject content = new JSONObject(templateJson).getJSONObject("C");
        String titleInfo = content.getString("TI");
        // TI holds a nested JSON string, so it is parsed again to reach TD.T.
        String title = new JSONObject(titleInfo).getJSONObject("TD").getString("T");
        this.shareTitle = title;
        String thumbnailList = content.getString("THL");
        // Drops the first and last characters, turning one-element array text such as
        // [{"TH":{...}}] into the object text parsed next.
        String thumbnail = thumbnailList.substring(1, thumbnailList.length() - 1);
        String imageUrl = new JSONObject(thumbnail).getJSONObject("TH").getString("THU");
        this.shareImageUrl = imageUrl;
        // A stored Kakao token is checked with accessTokenInfo and KakaoTokenCallback; with no
        // token the user goes through login, which calls shareLink once signed in.
        if (KakaoSession.Companion.get().tokenProvider.manager.store.getToken() != null) {
            KakaoAuth kakaoAuth = KakaoAuth.Companion.get();
            KakaoTokenCallback kakaoTokenCallback = new KakaoTokenCallback(this);
            kakaoAuth.api.accessTokenInfo().launch(new TokenCallbackWrapper(kakaoTokenCallback));
        } else {
            login();
        }
    }

    /**
     * Sends the custom template whose id comes from kakao_templateID, with shareTitle and
     * shareImageUrl as arguments; until handleTemplateUrl sets them, both are sent as empty
     * strings.
     */
    public final void shareLink() {
        String templateIdText = getString(R.string.kakao_templateID);
        long templateId = Long.parseLong(templateIdText);
        HashMap<String, String> map = new HashMap<>();
        map.put("Title", this.shareTitle);
        map.put("Image", this.shareImageUrl);
        Lazy kakaoLinkLazy = KakaoLink.instanceLazy;
        KakaoLink kakaoLink = (KakaoLink) kakaoLinkLazy.getValue();
        KakaoLinkSupport kakaoLinkSupport = kakaoLink.support;
        Intent intent = new Intent("android.intent.action.VIEW",
                new Uri.Builder().scheme("kakaolink").authority("send").build());
        if (kakaoLinkSupport.resolver.resolveActivity(this, intent) != null) {
            KakaoLink kakaoLink2 = (KakaoLink) kakaoLinkLazy.getValue();
            Function2 sendCallback = (value, failure) -> {
                LinkResult linkResult = (LinkResult) value;
                Throwable error = (Throwable) failure;
                if (error != null) {
                    Log.e("ContentValues", "카카오링크 보내기 실패", error);
                } else if (linkResult != null) {
                    Log.d("ContentValues", "카카오링크 보내기 성공 " + linkResult.getIntent());
                    // Launches the intent carried by the link result; the warning and argument
                    // messages are only logged.
                    startActivity(linkResult.getIntent());
                    Log.w("ContentValues", "Warning Msg: " + linkResult.getWarningMsg());
                    Log.w("ContentValues", "Argument Msg: " + linkResult.getArgumentMsg());
                }
                return Unit.INSTANCE;
            };
            kakaoLink2.api.sendCustom(templateId, map).launch(new SendLinkContinuation(kakaoLink2, sendCallback, this, null));
        } else {
            KakaoTalkLinkSender kakaoTalkLinkSender = (KakaoTalkLinkSender) KakaoTalkLinkSender.instanceLazy.getValue();
            JsonObject jsonObject = new JsonObject();
            Long boxedTemplateId = templateId;
            JsonElement templateIdElement;
            if (boxedTemplateId == null) {
                templateIdElement = JsonNull.INSTANCE;
            } else {
                templateIdElement = new JsonPrimitive(boxedTemplateId);
            }
            JsonElement jsonElement = templateIdElement == null ? JsonNull.INSTANCE : templateIdElement;
            // validation_params is this object as JSON text, for example
            // {"template_id":123,"link_ver":"4.0"}.
            jsonObject.add("template_id", jsonElement);
            jsonObject.addProperty("link_ver", "4.0");
            Uri.Builder builderScheme = new Uri.Builder().scheme("https");
            ServerHosts hosts = KakaoSdk.hosts;
            // The sharer URL uses the SDK's sharer host plus the app key, the SDK's KA header
            // value and the custom validation parameters as query values.
            Uri.Builder builderPath = builderScheme.authority(hosts.getSharer()).path("talk/friends/picker/easylink")
                    .appendQueryParameter("app_key", kakaoTalkLinkSender.config.getAppKey())
                    .appendQueryParameter("ka", kakaoTalkLinkSender.contextInfo.getKaHeader());
            Uri uriBuild = builderPath.appendQueryParameter("validation_action", "custom")
                    .appendQueryParameter("validation_params", jsonObject.toString()).build();
            try {
                // Returns once LinkOpener opens the page; only UnsupportedOperationException moves
                // on to the plain intent below.
                LinkOpener.open(this, uriBuild);
                return;
            } catch (UnsupportedOperationException ignored) {
                // No default custom-tabs browser.
            }
            try {
                Intent tabIntent = new Intent("android.intent.action.VIEW");
                Bundle extras = new Bundle();
                // A null session binder with these extras marks the VIEW intent as a custom-tabs
                // request without a bound session, so a browser that supports it shows the page as
                // a tab.
                BundleCompat.putBinder(extras, "android.support.customtabs.extra.SESSION", null);
                tabIntent.putExtras(extras);
                tabIntent.putExtra("android.support.customtabs.extra.ENABLE_URLBAR_HIDING", true);
                tabIntent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1);
                tabIntent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                tabIntent.setData(uriBuild);
                ContextCompat.Api16Impl.startActivity(this, tabIntent, null);
            } catch (ActivityNotFoundException ignored) {
                // No browser to open the link.
            }
        }
    }

    /**
     * Shares after sign-in: the account-login callback is built once and used both as the direct
     * path and as the fallback after a failed Kakao Talk login.
     */
    public final void login() {
        Function2 kakaoAccountLoginCallback = (value, failure) -> {
            OAuthToken oAuthToken = (OAuthToken) value;
            Throwable error = (Throwable) failure;
            if (error != null) {
                Log.e("ContentValues", "카카오계정으로 로그인 실패", error);
            } else if (oAuthToken != null) {
                Log.i("ContentValues", "카카오계정으로 로그인 성공");
                shareLink();
            }
            return Unit.INSTANCE;
        };
        // Kakao Talk login is tried only when the checker reports the app usable on this device.
        if (((KakaoTalkChecker) KakaoTalkChecker.instanceLazy.getValue()).isKakaoTalkAvailable(this)) {
            KakaoAuth.login(KakaoAuth.Companion.get(), this, (value, failure) -> {
                OAuthToken oAuthToken = (OAuthToken) value;
                Throwable error = (Throwable) failure;
                if (error != null) {
                    Log.e("ContentValues", "카카오톡으로 로그인 실패", error);
                    // Falls back to account login unless the user cancelled.
                    if (!(error instanceof ClientError) || ((ClientError) error).getReason() != ClientErrorCause.Cancelled) {
                        KakaoAuth.loginWithAccount(KakaoAuth.Companion.get(), MainActivity.this, kakaoAccountLoginCallback);
                    }
                } else if (oAuthToken != null) {
                    Log.i("ContentValues", "카카오톡으로 로그인 성공");
                    shareLink();
                }
                return Unit.INSTANCE;
            });
        } else {
            KakaoAuth.loginWithAccount(KakaoAuth.Companion.get(), this, kakaoAccountLoginCallback);
        }
    }

    /**
     * Builds the exit confirmation by setting AlertParams fields directly, with app_name as title
     * and the app icon; the positive button finishes the activity and the negative one only logs.
     */
    public final void showExitDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        String string = getResources().getString(R.string.app_name);
        AlertController.AlertParams alertParams = builder.P;
        alertParams.mTitle = string;
        alertParams.mIconId = R.mipmap.ic_icon;
        alertParams.mMessage = "정말 종료하시겠습니까?";
        DialogInterface.OnClickListener positiveClickListener = new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialog, int which) {
                MainActivity.this.finish();
            }
        };
        alertParams.mPositiveButtonText = "네";
        alertParams.mPositiveButtonListener = positiveClickListener;
        NegativeClickListener negativeClickListener = new NegativeClickListener();
        alertParams.mNegativeButtonText = "아니오";
        alertParams.mNegativeButtonListener = negativeClickListener;
        builder.create().show();
    }

    @Override
    public final void onBackPressed() {
        if (!this.webActive) {
            finish();
            return;
        }
        // String.valueOf turns a null URL into "null", so a WebView with nothing loaded never
        // equals a homeUrl of "" and, having no history, loads homeUrl.
        String currentPage = String.valueOf(getWebView().getUrl());
        if (currentPage.equals(this.homeUrl)) {
            showExitDialog();
            return;
        }
        // Away from home, history is walked back first; homeUrl is loaded only when no history is
        // left.
        if (getWebView().canGoBack()) {
            getWebView().goBack();
        } else if (currentPage.equals(this.homeUrl)) {
            showExitDialog();
        } else {
            getWebView().loadUrl(this.homeUrl);
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 99 from onCreate is handled; the length check guards against the empty
        // arrays delivered when the request is cancelled.
        if (requestCode == 99 && grantResults.length > 0) {
            int notificationResult = grantResults[0];
        }
    }

    public final WebSettings getWebSettings() {
        return this.webSettings;
    }

    public final WebView getWebView() {
        return this.webView;
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the throwable propagates unchanged; the
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
