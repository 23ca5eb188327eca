package functions;

/** Stand-in for Kotlin's kotlin.jvm.functions.Function0. */
@FunctionalInterface
public interface Function0 {
    Object invoke();
}
