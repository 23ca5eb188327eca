package functions;

/** Stand-in for Kotlin's kotlin.jvm.functions.Function2. */
@FunctionalInterface
public interface Function2 {
    Object invoke(Object first, Object second);
}
