package stdlib;

import functions.Function0;

/** Stand-in for Kotlin's lazy: the value is made once, by its initializer, on first use. */
public final class Lazy {
    private Function0 initializer;
    private Object value;

    public Lazy(Function0 initializer) {
        this.initializer = initializer;
    }

    public synchronized Object getValue() {
        if (initializer != null) {
            value = initializer.invoke();
            initializer = null;
        }
        return value;
    }
}
