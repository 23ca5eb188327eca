package androidx.appcompat.app;

import android.content.Context;

/** Stand-in for AndroidX's AlertDialog: its Builder makes the framework's AlertDialog. */
public final class AlertDialog {
    public static final class Builder {
        public final AlertController.AlertParams P = new AlertController.AlertParams();
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Copies only these fields; AndroidX's create also applies P's cancel and dismiss
         * settings.
         */
        public android.app.AlertDialog create() {
            return new android.app.AlertDialog.Builder(context)
                    .setTitle(P.mTitle)
                    .setIcon(P.mIconId)
                    .setMessage(P.mMessage)
                    .setPositiveButton(P.mPositiveButtonText, P.mPositiveButtonListener)
                    .setNegativeButton(P.mNegativeButtonText, P.mNegativeButtonListener)
                    .create();
        }
    }
}
