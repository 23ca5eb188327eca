package user;

import android.content.Context;

import auth.KakaoSession;
import auth.KakaoTalkChecker;

import com.kakao.sdk.auth.model.OAuthToken;
import com.kakao.sdk.common.model.ApiError;
import com.kakao.sdk.common.model.ApiErrorCause;
import com.kakao.sdk.common.model.ClientError;
import com.kakao.sdk.common.model.ClientErrorCause;
import com.kakao.sdk.user.model.AccessTokenInfo;

import java.util.Date;
import java.util.UUID;

import kotlin.jvm.functions.Function2;

/**
 * Stand-in for the Kakao SDK's UserApiClient (no Kakao server here): a login makes a token on this
 * machine and stores it; the token info call checks the stored token's expiry.
 */
public final class KakaoAuth {
    private static final KakaoAuth INSTANCE = new KakaoAuth();
    private static final long TOKEN_LIFETIME_MILLIS = 12 * 60 * 60 * 1000L;
    public final Api api = new Api();

    public static final class Companion {
        public static KakaoAuth get() {
            return INSTANCE;
        }
    }

    /** KakaoTalk login: fails with ClientError NotSupported when KakaoTalk is not installed. */
    public static void login(KakaoAuth kakaoAuth, Context context, Function2 callback) {
        if (((KakaoTalkChecker) KakaoTalkChecker.instanceLazy.getValue()).isKakaoTalkAvailable(context)) {
            // When KakaoTalk is installed, this goes straight to the account path with no
            // KakaoTalk screen, while the Kakao SDK hands the login to the KakaoTalk app.
            loginWithAccount(kakaoAuth, context, callback);
        } else {
            callback.invoke(null, new ClientError(ClientErrorCause.NotSupported));
        }
    }

    public static void loginWithAccount(KakaoAuth kakaoAuth, Context context, Function2 callback) {
        // No login page is shown and no server is called: the token is made and stored at once,
        // while the Kakao SDK's account login opens a Kakao login page in the browser.
        OAuthToken token = new OAuthToken(UUID.randomUUID().toString(),
                new Date(System.currentTimeMillis() + TOKEN_LIFETIME_MILLIS));
        KakaoSession.Companion.get().tokenProvider.manager.store.setToken(token);
        callback.invoke(token, null);
    }

    public static final class Api {
        public TokenInfoCall accessTokenInfo() {
            return new TokenInfoCall();
        }
    }

    public static final class TokenInfoCall {
        public void launch(Function2 callback) {
            OAuthToken token = KakaoSession.Companion.get().tokenProvider.manager.store.getToken();
            // With no stored token, this reports ApiError InvalidToken; the Kakao SDK reports
            // ClientError TokenNotFound in that case.
            long millisLeft = token == null ? 0 : token.accessTokenExpiresAt.getTime() - System.currentTimeMillis();
            if (millisLeft <= 0) {
                callback.invoke(null, new ApiError(ApiErrorCause.InvalidToken));
            } else {
                callback.invoke(new AccessTokenInfo(millisLeft / 1000), null);
            }
        }
    }
}
