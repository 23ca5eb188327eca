package functions;

/** Stand-in for Kotlin's two-argument function type, as the token info callback takes it. */
@FunctionalInterface
public interface BinaryFunction {
    Object onTokenInfo(Object first, Object second);
}
