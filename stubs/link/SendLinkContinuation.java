package link;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.kakao.sdk.link.model.LinkResult;

import java.util.HashMap;
import java.util.Map;

import kakao.KakaoSdk;

import kotlin.jvm.functions.Function2;

import org.json.JSONObject;

/** Stand-in for the Kakao SDK's send continuation: answers the KakaoTalk intent of a custom template. */
public final class SendLinkContinuation {
    private final Function2 callback;

    public SendLinkContinuation(KakaoLink kakaoLink, Function2 callback, Context context, Object completion) {
        this.callback = callback;
    }

    /**
     * The URI here is built from the template id and arguments alone, and the warning and argument
     * maps are always empty; the Kakao SDK builds its intent from the server's validation answer.
     */
    void resume(long templateId, Map<String, String> templateArgs) {
        Uri uri = new Uri.Builder().scheme("kakaolink").authority("send")
                .appendQueryParameter("appkey", KakaoSdk.applicationContextInfo.getAppKey())
                .appendQueryParameter("template_id", String.valueOf(templateId))
                .appendQueryParameter("template_args", new JSONObject(templateArgs).toString())
                .build();
        callback.invoke(new LinkResult(new Intent(Intent.ACTION_VIEW, uri), new HashMap<>(), new HashMap<>()), null);
    }
}
