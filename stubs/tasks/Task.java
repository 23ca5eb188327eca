package tasks;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Play services' Task: a result that listeners get once it is set. */
public final class Task<T> {
    private final List<TaskListener> listeners = new ArrayList<>();
    private boolean complete;
    private T result;

    /**
     * The listener runs on the thread that completes the task, or right away on the caller's
     * thread if the task is already done; Play services runs it on the main thread.
     */
    public Task<T> addOnCompleteListener(TaskListener listener) {
        synchronized (this) {
            if (!complete) {
                listeners.add(listener);
                return this;
            }
        }
        listener.handle(this);
        return this;
    }

    public synchronized T getResult() {
        if (!complete) {
            throw new IllegalStateException("Task is not yet complete");
        }
        return result;
    }

    void complete(T value) {
        synchronized (this) {
            result = value;
            complete = true;
        }
        for (TaskListener listener : listeners) {
            listener.handle(this);
        }
    }
}
