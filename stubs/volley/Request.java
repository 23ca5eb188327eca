package volley;

import network.RequestCallbacks;

/** Stand-in for Volley's Request: a GET of a URL whose answer goes to its listeners. */
public abstract class Request {
    public final String url;
    public RequestQueue mRequestQueue;
    public int mSequence;
    public boolean mShouldCache = true;
    private final RequestCallbacks.ErrorListener errorListener;

    protected Request(String url, RequestCallbacks.ErrorListener errorListener) {
        this.url = url;
        this.errorListener = errorListener;
    }

    public void addMarker(String tag) {
        // Volley keeps markers for its debug log only; none is kept here.
    }

    protected abstract void deliverResponse(String response);

    /**
     * There is no null check, so a null error listener throws here, while Volley skips delivery
     * when the listener is null.
     */
    void deliverError(Exception error) {
        errorListener.onErrorResponse(error);
    }
}
