/*
 * Two-argument Kotlin callback for a Kakao access-token check. With no error it asks the activity
 * to share a link. An AuthError with InvalidGrant, or an ApiError with InvalidToken, sends the
 * user to login instead. Every other error, including throwables outside KakaoSdkError, is
 * ignored, and the callback always returns Unit.
 */
package app.ui;

import com.kakao.sdk.common.model.ApiError;
import com.kakao.sdk.common.model.ApiErrorCause;
import com.kakao.sdk.common.model.AuthError;
import com.kakao.sdk.common.model.AuthErrorCause;
import com.kakao.sdk.common.model.KakaoSdkError;
import com.kakao.sdk.user.model.AccessTokenInfo;
import com.belrivio.dailyword.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class KakaoTokenCallback extends Lambda implements Function2 {
    public final MainActivity activity;

    public KakaoTokenCallback(MainActivity mainActivity) {
        // super(2) gives the Kotlin Lambda base an arity of two, matching invoke's two parameters.
        super(2);
        this.activity = mainActivity;
    }

    @Override
    public Object invoke(Object tokenInfo, Object throwable) {
        AccessTokenInfo tokenInfo2 = (AccessTokenInfo) tokenInfo;
        Throwable throwable2 = (Throwable) throwable;
        // A null throwable is taken as success.
        if (throwable2 != null) {
            boolean invalidToken = false;
            if (throwable2 instanceof KakaoSdkError) {
                KakaoSdkError kakaoSdkError = (KakaoSdkError) throwable2;
                if (kakaoSdkError instanceof AuthError) {
                    AuthError authError = (AuthError) kakaoSdkError;
                    if (authError.getReason() == AuthErrorCause.InvalidGrant) {
                        invalidToken = true;
                    }
                } else if (kakaoSdkError instanceof ApiError) {
                    ApiError apiError = (ApiError) kakaoSdkError;
                    if (apiError.getReason() == ApiErrorCause.InvalidToken) {
                        invalidToken = true;
                    }
                }
                // Only the two token-invalid causes lead to login. Other Kakao errors fall through
                // with no action.
                if (invalidToken) {
                    this.activity.login();
                }
            }
        } else {
            this.activity.shareLink();
        }
        return Unit.INSTANCE;
    }
}
