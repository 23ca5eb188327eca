package ads;

/** Stand-in for AdMob's AdSize. */
public final class BannerSize {
    /**
     * Holds no width or height, unlike AdMob's AdSize.BANNER.
     */
    public static final BannerSize BANNER = new BannerSize();

    private BannerSize() {
    }
}
