package androidx.work;

import android.content.Context;

/** Stand-in for WorkManager's ListenableWorker and its Result. */
public abstract class ListenableWorker {
    /**
     * The context and parameters are ignored here, while WorkManager's ListenableWorker keeps them
     * for getApplicationContext and the worker's id and input data.
     */
    public ListenableWorker(Context appContext, WorkerParameters workerParams) {
    }

    /**
     * Only Success exists in this stub, while WorkManager's Result also has Failure and Retry and
     * the factory methods success(), failure() and retry().
     */
    public abstract static class Result {
        public static final class Success extends Result {
        }
    }
}
