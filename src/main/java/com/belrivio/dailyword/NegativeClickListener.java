/*
 * Click handler for a dialog's negative button that only writes a debug log line.
 */
package com.belrivio.dailyword;

import android.content.DialogInterface;
import android.util.Log;

public final class NegativeClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Log.d("MyTag", "negative");
    }
}
