package wrapping;

/** Stand-in for Play services' ObjectWrapper. */
public final class ObjectHolder<T> {
    public final T value;

    public ObjectHolder(T value) {
        this.value = value;
    }
}
