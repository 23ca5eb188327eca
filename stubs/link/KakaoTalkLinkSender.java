package link;

import com.kakao.sdk.common.model.ApplicationContextInfo;

import kakao.KakaoSdk;

import stdlib.Lazy;

/** Stand-in for the Kakao SDK's web sharer client: the app's key and KA header, from KakaoSdk. */
public final class KakaoTalkLinkSender {
    public static final Lazy instanceLazy = new Lazy(KakaoTalkLinkSender::new);
    public final ApplicationContextInfo config = KakaoSdk.applicationContextInfo;
    public final ApplicationContextInfo contextInfo = KakaoSdk.applicationContextInfo;
}
