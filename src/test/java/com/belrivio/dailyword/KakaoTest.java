/*
 * Robolectric tests of KakaoTalk sharing, started from kakaolink intent links passed to the
 * WebView's client. They cover reading the share title and image from template_json and logging in
 * when no stored token is usable. They also cover choosing between KakaoTalk, a Custom Tabs
 * browser and the web sharer, and which KakaoTokenCallback errors lead to a login. The token store
 * is one process-wide object, so each test clears it before launching a fresh activity.
 */
package com.belrivio.dailyword;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.net.Uri;

import app.ui.KakaoTokenCallback;

import auth.KakaoSession;

import com.kakao.sdk.auth.model.OAuthToken;
import com.kakao.sdk.common.model.ApiError;
import com.kakao.sdk.common.model.ApiErrorCause;
import com.kakao.sdk.common.model.AuthError;
import com.kakao.sdk.common.model.AuthErrorCause;
import com.kakao.sdk.common.model.ClientError;
import com.kakao.sdk.common.model.ClientErrorCause;

import java.net.URLEncoder;
import java.util.Date;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class KakaoTest {
    /**
     * Written with single quotes for readability; share() turns them into double quotes before
     * encoding.
     */
    private static final String TEMPLATE =
            "{'P':{'DID':'d','SNM':'s','SIC':'i'},'C':{'TI':{'TD':{'T':'Word'}},'THL':[{'TH':{'THU':'http://localhost/1.png'}}]}}";
    /**
     * Read from the singleton, so every test works on the same store.
     */
    private final KakaoSession.TokenStore store = KakaoSession.Companion.get().tokenProvider.manager.store;
    private MainActivity activity;

    @Before
    public void start() throws Exception {
        // Granting the notification permission first keeps MainActivity from requesting it during
        // launch, as PushTest shows it otherwise does.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.POST_NOTIFICATIONS");
        store.setToken(null);
        activity = Launch.start();
    }

    private boolean share(String templateJson) throws Exception {
        // The template goes URL-encoded in template_json; the result says whether the app took the
        // link instead of the WebView.
        return Launch.click(activity, "intent://send?appkey=x&template_json="
                + URLEncoder.encode(templateJson.replace('\'', '"'), "UTF-8") + "&v=4#Intent;scheme=kakaolink;end");
    }

    private Uri shared() {
        // Each call consumes one started intent, so two calls in a row check that only one
        // activity was started.
        Intent started = shadowOf(activity).getNextStartedActivity();
        return started == null ? null : started.getData();
    }

    private static void installKakaoTalk(boolean takesLinks) {
        PackageManager packageManager = RuntimeEnvironment.getApplication().getPackageManager();
        PackageInfo kakaoTalk = new PackageInfo();
        kakaoTalk.packageName = "com.kakao.talk";
        shadowOf(packageManager).installPackage(kakaoTalk);
        // Without the resolver the package is only present, which the login test relies on; only
        // with the resolver does sharing go to KakaoTalk.
        if (takesLinks) {
            ResolveInfo link = new ResolveInfo();
            link.activityInfo = new ActivityInfo();
            link.activityInfo.packageName = "com.kakao.talk";
            link.activityInfo.name = "com.kakao.talk.Link";
            shadowOf(packageManager).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("kakaolink://send")), link);
        }
    }

    private static boolean logged(String message) {
        return ShadowLog.getLogsForTag("ContentValues").stream().anyMatch(log -> log.msg.equals(message));
    }

    @Test
    public void templateJsonGivesShareTitleAndImage() throws Exception {
        assertTrue(Launch.click(activity, "intent://send?appkey=x#Intent;scheme=kakaolink;end"));
        // A truncated template is still taken, but it gives an empty title and starts no login.
        assertTrue(share("{'P':"));
        assertEquals("", activity.shareTitle);
        assertNull(store.getToken());
        assertTrue(share(TEMPLATE));
        assertEquals("Word", activity.shareTitle);
        assertEquals("http://localhost/1.png", activity.shareImageUrl);
    }

    @Test
    public void withoutTokenLogsInByAccountOrKakaoTalkThenShares() throws Exception {
        share(TEMPLATE);
        // With no KakaoTalk installed, the login goes through the Kakao account.
        assertTrue(logged("카카오계정으로 로그인 성공"));
        assertTrue(store.getToken() != null && shared() != null);

        store.setToken(null);
        // Now KakaoTalk is installed but takes no links, so the login switches to KakaoTalk.
        installKakaoTalk(false);
        share(TEMPLATE);
        assertTrue(logged("카카오톡으로 로그인 성공"));
        assertTrue(store.getToken() != null && shared() != null);
        // One login and one share: no second login flow ran.
        assertFalse(logged("로그인 성공"));
        assertNull(shared());
    }

    @Test
    public void storedTokenIsCheckedFirst() throws Exception {
        // This token expires a minute ahead and is still valid, so it is kept as the same object
        // and no login runs.
        OAuthToken valid = new OAuthToken("valid", new Date(System.currentTimeMillis() + 60000));
        store.setToken(valid);
        share(TEMPLATE);
        assertSame(valid, store.getToken());
        assertTrue(shared() != null);

        // One millisecond in the past counts as expired, so a new login replaces the token.
        store.setToken(new OAuthToken("expired", new Date(System.currentTimeMillis() - 1)));
        share(TEMPLATE);
        assertNotEquals("expired", store.getToken().accessToken);
        assertTrue(shared() != null);
    }

    @Test
    public void shareGoesToKakaoTalkOrWebSharer() throws Exception {
        share(TEMPLATE);
        Uri web = shared();
        // With neither KakaoTalk nor a Custom Tabs browser, the share opens the web sharer URL
        // directly.
        assertEquals("https://sharer.kakao.com/talk/friends/picker/easylink", web.getScheme() + "://" + web.getAuthority() + web.getPath());
        assertEquals("localkakaoappkey", web.getQueryParameter("app_key"));
        assertTrue(web.getQueryParameter("ka").contains("android_pkg/com.belrivio.dailyword"));
        assertEquals("custom", web.getQueryParameter("validation_action"));
        assertEquals("{\"template_id\":100,\"link_ver\":\"4.0\"}", web.getQueryParameter("validation_params"));

        // A Custom Tabs browser opens the web sharer, once.
        ResolveInfo browser = new ResolveInfo();
        browser.serviceInfo = new ServiceInfo();
        browser.serviceInfo.packageName = "com.browser";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent("android.support.customtabs.action.CustomTabsService"), browser);
        // With a Custom Tabs service registered, the sharer opens in that browser's package
        // instead.
        share(TEMPLATE);
        assertEquals("com.browser", shadowOf(activity).getNextStartedActivity().getPackage());
        assertNull(shared());

        installKakaoTalk(true);
        share(TEMPLATE);
        Uri talk = shared();
        assertEquals("kakaolink://send", talk.getScheme() + "://" + talk.getAuthority());
        assertEquals("100", talk.getQueryParameter("template_id"));
        assertTrue(talk.getQueryParameter("template_args").contains("\"Title\":\"Word\""));
        // Slashes in the image URL appear escaped as \/ inside the template_args JSON.
        assertTrue(talk.getQueryParameter("template_args").contains("\"Image\":\"http:\\/\\/localhost\\/1.png\""));
    }

    @Test
    public void tokenCallbackLogsInOnlyForInvalidTokenErrors() {
        // Each row pairs an error with whether a share is expected; a null error means the token
        // check succeeded.
        Object[][] cases = {
            {new AuthError(AuthErrorCause.InvalidGrant), true},
            {new ApiError(ApiErrorCause.InvalidToken), true},
            {new ClientError(ClientErrorCause.Cancelled), false},
            {new IllegalStateException(), false},
            {null, true},
        };
        for (Object[] c : cases) {
            store.setToken(null);
            new KakaoTokenCallback(activity).invoke(null, c[0]);
            assertEquals(String.valueOf(c[0]), c[1], shared() != null);
            // A token is stored only when the error forced a login; the null case shares without
            // logging in, so the store stays empty.
            assertEquals(c[0] != null && (boolean) c[1], store.getToken() != null);
        }
    }
}
