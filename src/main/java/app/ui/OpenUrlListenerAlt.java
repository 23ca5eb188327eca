/*
 * Dialog click listener that opens url through a VIEW intent in the default category and then
 * finishes the activity.
 */
package app.ui;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.belrivio.dailyword.MainActivity;

public final class OpenUrlListenerAlt implements DialogInterface.OnClickListener {
    public final String url;
    public final MainActivity activity;

    public OpenUrlListenerAlt(String str, MainActivity mainActivity) {
        this.url = str;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.addCategory("android.intent.category.DEFAULT");
        intent.setData(Uri.parse(url));
        try {
            // When no app matches, the exception is printed rather than thrown.
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
        // Reached on both success and failure, so the activity always finishes after the click.
        activity.finish();
    }
}
