package initialization;

/** Stand-in for AdMob's OnInitializationCompleteListener. */
public interface InitListener {
    /**
     * This takes no InitializationStatus, unlike AdMob's onInitializationComplete, which passes
     * one.
     */
    void onInitComplete();
}
