package link;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

/** Stand-in for the Kakao SDK's link intent resolver: asks the PackageManager. */
public final class KakaoLinkSupport {
    public final Resolver resolver = new Resolver();

    public static final class Resolver {
        public ResolveInfo resolveActivity(Context context, Intent intent) {
            return context.getPackageManager().resolveActivity(intent, 0);
        }
    }
}
