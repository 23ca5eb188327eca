package text;

import java.util.Arrays;
import java.util.List;
import java.util.StringJoiner;
import java.util.regex.Pattern;

/** Stand-in for Kotlin's StringsKt.split: the parts between the delimiters, empty ones kept. */
public final class Strings {
    private Strings() {
    }

    public static List split(CharSequence text, String[] delimiters) {
        StringJoiner pattern = new StringJoiner("|");
        for (String delimiter : delimiters) {
            pattern.add(Pattern.quote(delimiter));
        }
        return Arrays.asList(text.toString().split(pattern.toString(), -1));
    }
}
