/*
 * Parses the settings JSON from the request and copies its values into MainActivity's fields. When
 * the served version is newer it offers an update dialog. isAppInfoLoaded is set only after every
 * read succeeds, so a malformed or incomplete response leaves it false and is only logged.
 */
package app.ui;

import android.util.Log;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;

import com.belrivio.dailyword.MainActivity;
import com.belrivio.dailyword.R;

import network.RequestCallbacks;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Takes the settings file: the home page, whether ads show, how many counted links pass between
 * interstitials, and the newest version, then lets the timer set the page up.
 */
public final class AppInfoListener implements RequestCallbacks.ResultListener {
    public final MainActivity activity;

    public AppInfoListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onResponse(String response) {
        try {
            JSONObject appInfo = new JSONObject(response);
            activity.homeUrl = appInfo.getString("url");
            // Every settings response restarts the current page at the home URL.
            activity.currentUrl = activity.homeUrl;
            activity.isAdEnabled = appInfo.getBoolean("ad");
            activity.adCount = appInfo.getInt("ad_count");
            // For example, a served version 2 against versionCode 1 shows the dialog, while an
            // equal or lower version shows none.
            if (appInfo.getInt("version") > activity.versionCode) {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                AlertController.AlertParams alertParams = builder.P;
                alertParams.mTitle = activity.getResources().getString(R.string.app_name);
                alertParams.mIconId = R.mipmap.ic_icon;
                alertParams.mMessage = "새 버전이 있습니다. 업데이트하시겠습니까?";
                alertParams.mPositiveButtonText = "네";
                // update_url is read only here, so it is needed only when an update is offered; if
                // it is missing then, the JSONException skips the loaded flag.
                alertParams.mPositiveButtonListener = new OpenUrlListener(appInfo.getString("update_url"), activity);
                alertParams.mNegativeButtonText = "아니오";
                alertParams.mNegativeButtonListener = new NegativeClickListener();
                builder.create().show();
            }
            activity.isAppInfoLoaded = true;
        } catch (JSONException e) {
            Log.e("ContentValues", "app_info_03.txt malformed", e);
        }
    }
}
