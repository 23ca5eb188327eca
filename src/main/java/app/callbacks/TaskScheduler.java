/*
 * Accepts WorkItems and runs work on a given Executor with a callback.
 */
package app.callbacks;

import java.util.concurrent.Executor;

import work.WorkItem;

public interface TaskScheduler {
    void submit(WorkItem item);

    void execute(Executor executor, TaskCallback callback);
}
