package messaging;

import com.google.firebase.messaging.FirebaseMessaging;

import java.util.UUID;

import tasks.TaskCompletionSource;

/** Stand-in for Firebase's token fetch: no push server here, so this install's token is made once here. */
public final class TokenRunnable implements Runnable {
    /**
     * A new token is made each time the process starts, while an FCM token persists across
     * launches until it is rotated.
     */
    private static final String TOKEN = UUID.randomUUID().toString();
    public final TaskCompletionSource<String> source;

    public TokenRunnable(FirebaseMessaging messaging, TaskCompletionSource<String> source) {
        this.source = source;
    }

    @Override
    public void run() {
        source.setResult(TOKEN);
    }
}
