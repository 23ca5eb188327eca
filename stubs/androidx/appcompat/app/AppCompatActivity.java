package androidx.appcompat.app;

import android.app.Activity;

/** Stand-in for AndroidX's AppCompatActivity: a framework Activity that is its own delegate. */
public class AppCompatActivity extends Activity {
    /**
     * AndroidX returns an AppCompatDelegate.
     */
    public AppCompatActivity getDelegate() {
        return this;
    }
}
