package common;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;

import java.util.List;

/** Stand-in for the Kakao SDK's Custom Tabs opener: opens the URI in an installed Custom Tabs browser. */
public final class LinkOpener {
    private LinkOpener() {
    }

    public static void open(Context context, Uri uri) {
        List<ResolveInfo> browsers = context.getPackageManager()
                .queryIntentServices(new Intent("android.support.customtabs.action.CustomTabsService"), 0);
        if (browsers.isEmpty()) {
            throw new UnsupportedOperationException("No Custom Tabs browser is installed");
        }
        Bundle extras = new Bundle();
        extras.putBinder("android.support.customtabs.extra.SESSION", null);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri).setPackage(browsers.get(0).serviceInfo.packageName);
        context.startActivity(intent.putExtras(extras));
    }
}
