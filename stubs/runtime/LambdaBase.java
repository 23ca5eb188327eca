package runtime;

/** Stand-in for Kotlin's kotlin.jvm.internal.Lambda base class. */
public abstract class LambdaBase {
}
