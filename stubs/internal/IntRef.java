package internal;

/** Stand-in for Kotlin's Ref.IntRef: an int that lambdas share. */
public final class IntRef {
    public int element;
}
