package toolbox;

import android.content.Context;

import volley.RequestQueue;

/** Stand-in for Volley's Volley: makes a request queue and starts its dispatchers. */
public final class Volley {
    private Volley() {
    }

    public static RequestQueue newRequestQueue(Context context) {
        RequestQueue queue = new RequestQueue();
        queue.start();
        return queue;
    }
}
