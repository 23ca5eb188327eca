package ads;

/** Stand-in for AdMob's AdRequest and its Builder. */
public final class LoadRequest {
    public LoadRequest(Builder builder) {
    }

    /**
     * Has no build() or options, unlike AdMob's AdRequest.Builder.
     */
    public static final class Builder {
    }
}
