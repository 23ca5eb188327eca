package stdlib;

/** Stand-in for Kotlin's kotlin.Unit: the one value that callbacks return. */
public final class Unit {
    public static final Unit INSTANCE = new Unit();

    private Unit() {
    }
}
