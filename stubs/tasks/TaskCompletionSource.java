package tasks;

/** Stand-in for Play services' TaskCompletionSource: sets the result of its task. */
public final class TaskCompletionSource<T> {
    public final Task<T> task = new Task<>();

    /**
     * A second call overwrites the result and runs the listeners again, while Play services throws
     * instead.
     */
    public void setResult(T result) {
        task.complete(result);
    }
}
