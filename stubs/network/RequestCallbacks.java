package network;

/** Stand-in for Volley's Response.Listener and Response.ErrorListener. */
public final class RequestCallbacks {
    public interface ResultListener {
        void onResponse(String response);
    }

    public interface ErrorListener {
        /**
         * This takes a plain Exception, while Volley passes a VolleyError.
         */
        void onErrorResponse(Exception error);
    }
}
