package auth;

import com.kakao.sdk.auth.model.OAuthToken;

/** Stand-in for the Kakao SDK's token session: the token of the last login, kept in memory. */
public final class KakaoSession {
    private static final KakaoSession INSTANCE = new KakaoSession();
    public final TokenProvider tokenProvider = new TokenProvider();

    public static final class Companion {
        public static KakaoSession get() {
            return INSTANCE;
        }
    }

    public static final class TokenProvider {
        public final TokenManager manager = new TokenManager();
    }

    public static final class TokenManager {
        public final TokenStore store = new TokenStore();
    }

    public static final class TokenStore {
        /**
         * This token lives in memory only, so a restart of the process loses it, while the Kakao
         * SDK's token manager keeps the token in app storage across launches.
         */
        private OAuthToken token;

        public synchronized OAuthToken getToken() {
            return token;
        }

        public synchronized void setToken(OAuthToken token) {
            this.token = token;
        }
    }
}
