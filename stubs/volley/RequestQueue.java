package volley;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for Volley's RequestQueue: a cache dispatcher (there is no cache, so each request goes
 * on to the network) and a network dispatcher that fetches over HTTP and answers on the main thread.
 */
public final class RequestQueue {
    public final Set<Request> mCurrentRequests = new HashSet<>();
    public final AtomicInteger mSequenceGenerator = new AtomicInteger();
    public final BlockingQueue<Request> mCacheQueue = new LinkedBlockingQueue<>();
    public final BlockingQueue<Request> mNetworkQueue = new LinkedBlockingQueue<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public void sendRequestEvent(Request request, int event) {
        // Volley hands request events to registered listeners; none is registered here.
    }

    public void start() {
        // Only one network dispatcher is started, while Volley starts four by default.
        dispatch(false);
        dispatch(true);
    }

    private void dispatch(boolean network) {
        Thread thread = new Thread(() -> {
            try {
                while (true) {
                    if (network) {
                        perform(mNetworkQueue.take());
                    } else {
                        mNetworkQueue.add(mCacheQueue.take());
                    }
                }
            } catch (InterruptedException e) {
                // The dispatcher stops.
            }
        });
        thread.setDaemon(true);
        thread.start();
    }

    private void perform(Request request) {
        String body = null;
        Exception failure = null;
        try {
            // No timeout or retry is set, unlike Volley's default retry policy, which applies a
            // timeout and retries once.
            HttpURLConnection connection = (HttpURLConnection) new URL(request.url).openConnection();
            try (InputStream in = connection.getInputStream()) {
                // The body is always decoded as UTF-8, while Volley's StringRequest takes the
                // charset from the response headers and falls back to ISO-8859-1.
                body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            } finally {
                connection.disconnect();
            }
        } catch (IOException e) {
            failure = e;
        }
        String response = body;
        Exception error = failure;
        mainHandler.post(() -> {
            synchronized (mCurrentRequests) {
                mCurrentRequests.remove(request);
            }
            if (error != null) {
                request.deliverError(error);
            } else {
                request.deliverResponse(response);
            }
        });
    }
}
