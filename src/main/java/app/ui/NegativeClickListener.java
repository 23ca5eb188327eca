/*
 * Dialog click listener that only writes a debug log line and changes nothing else.
 */
package app.ui;

import android.content.DialogInterface;
import android.util.Log;

public final class NegativeClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Log.d("MyTag", "negative");
    }
}
