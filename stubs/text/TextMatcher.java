package text;

/** Stand-in for Kotlin's StringsKt.contains. */
public final class TextMatcher {
    private TextMatcher() {
    }

    public static boolean matches(String text, String part) {
        return text.contains(part);
    }
}
