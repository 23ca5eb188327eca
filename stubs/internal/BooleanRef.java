package internal;

/** Stand-in for Kotlin's Ref.BooleanRef: a boolean that lambdas share. */
public final class BooleanRef {
    public boolean element;
}
