package link;

import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;

/** Stand-in for the Kakao SDK's LinkClient (no Kakao server here): a custom template goes to KakaoTalk as its id and arguments. */
public final class KakaoLink {
    public static final Lazy<KakaoLink> instanceLazy = LazyKt.lazy(KakaoLink::new);
    public final KakaoLinkSupport support = new KakaoLinkSupport();
    public final Api api = new Api();

    public static final class Api {
        /**
         * No server checks the template here, while the Kakao SDK validates the custom template
         * with its server before it builds the KakaoTalk intent.
         */
        public SendCall sendCustom(long templateId, Map<String, String> templateArgs) {
            return new SendCall(templateId, templateArgs);
        }
    }

    public static final class SendCall {
        private final long templateId;
        private final Map<String, String> templateArgs;

        SendCall(long templateId, Map<String, String> templateArgs) {
            this.templateId = templateId;
            this.templateArgs = templateArgs;
        }

        public void launch(SendLinkContinuation continuation) {
            continuation.resume(templateId, templateArgs);
        }
    }
}
