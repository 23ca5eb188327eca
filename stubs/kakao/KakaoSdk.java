package kakao;

import com.kakao.sdk.common.model.ApplicationContextInfo;
import com.kakao.sdk.common.model.ApprovalType;
import com.kakao.sdk.common.model.ServerHosts;

/** Stand-in for the Kakao SDK's global settings, which the app sets before any login or link. */
public final class KakaoSdk {
    public static ServerHosts hosts;
    public static boolean loggingEnabled;
    public static ApprovalType approvalType;
    public static ApplicationContextInfo applicationContextInfo;

    private KakaoSdk() {
    }
}
