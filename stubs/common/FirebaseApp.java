package common;

/** Stand-in for Firebase's FirebaseApp: the one default app. */
public final class FirebaseApp {
    private static final FirebaseApp INSTANCE = new FirebaseApp();

    private FirebaseApp() {
    }

    /**
     * This never throws, unlike Firebase, which throws IllegalStateException when the default app
     * has not been initialized.
     */
    public static FirebaseApp getInstance() {
        return INSTANCE;
    }
}
