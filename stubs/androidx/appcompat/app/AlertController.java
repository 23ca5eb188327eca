package androidx.appcompat.app;

import android.content.DialogInterface;

/** Stand-in for AndroidX's AlertController: only the dialog parameters that the app sets. */
public final class AlertController {
    /**
     * Made without a Context here; AndroidX's AlertParams takes one.
     */
    public static final class AlertParams {
        public CharSequence mTitle;
        public int mIconId;
        public CharSequence mMessage;
        public CharSequence mPositiveButtonText;
        public DialogInterface.OnClickListener mPositiveButtonListener;
        public CharSequence mNegativeButtonText;
        public DialogInterface.OnClickListener mNegativeButtonListener;
    }
}
