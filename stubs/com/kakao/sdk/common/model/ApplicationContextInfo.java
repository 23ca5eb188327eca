package com.kakao.sdk.common.model;

import android.content.Context;
import android.os.Build;

import java.util.Locale;

/** Stand-in for the Kakao SDK's app information: its app key and the KA header that names device and app. */
public final class ApplicationContextInfo {
    private final String appKey;
    private final String kaHeader;

    /**
     * The customScheme argument is dropped, while the Kakao SDK keeps it in the app information.
     */
    public ApplicationContextInfo(Context context, String appKey, String customScheme) {
        this.appKey = appKey;
        this.kaHeader = "os/android-" + Build.VERSION.SDK_INT + " lang/" + Locale.getDefault().toLanguageTag()
                + " device/" + Build.MODEL + " android_pkg/" + context.getPackageName();
    }

    public String getAppKey() {
        return appKey;
    }

    public String getKaHeader() {
        return kaHeader;
    }
}
