package androidx.core.content;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/** Stand-in for AndroidX's ContextCompat. */
public final class ContextCompat {
    private ContextCompat() {
    }

    public static int checkSelfPermission(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }

    public static final class Api16Impl {
        private Api16Impl() {
        }

        public static void startActivity(Context context, Intent intent, Bundle options) {
            context.startActivity(intent, options);
        }
    }
}
