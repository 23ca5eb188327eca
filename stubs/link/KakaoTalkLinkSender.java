package link;

import com.kakao.sdk.common.model.ApplicationContextInfo;

import kakao.KakaoSdk;

import kotlin.Lazy;
import kotlin.LazyKt;

/** Stand-in for the Kakao SDK's web sharer client: the app's key and KA header, from KakaoSdk. */
public final class KakaoTalkLinkSender {
    public static final Lazy<KakaoTalkLinkSender> instanceLazy = LazyKt.lazy(KakaoTalkLinkSender::new);
    public final ApplicationContextInfo config = KakaoSdk.applicationContextInfo;
    public final ApplicationContextInfo contextInfo = KakaoSdk.applicationContextInfo;
}
