package auth;

import android.content.Context;
import android.content.pm.PackageManager;

import kotlin.Lazy;
import kotlin.LazyKt;

/** Stand-in for the Kakao SDK's KakaoTalk check: asks the PackageManager for KakaoTalk. */
public final class KakaoTalkChecker {
    public static final Lazy<KakaoTalkChecker> instanceLazy = LazyKt.lazy(KakaoTalkChecker::new);

    public boolean isKakaoTalkAvailable(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.kakao.talk", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
