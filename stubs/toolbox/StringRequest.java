package toolbox;

import network.RequestCallbacks;

import volley.Request;

/** Stand-in for Volley's StringRequest: a GET whose body goes to the listener as text. */
public final class StringRequest extends Request {
    private final RequestCallbacks.ResultListener listener;

    public StringRequest(String url, RequestCallbacks.ResultListener listener, RequestCallbacks.ErrorListener errorListener) {
        super(url, errorListener);
        this.listener = listener;
    }

    @Override
    protected void deliverResponse(String response) {
        listener.onResponse(response);
    }
}
