package androidx.work;

import android.content.Context;

/** Stand-in for WorkManager's Worker: a worker whose job runs synchronously in doWork. */
public abstract class Worker extends ListenableWorker {
    public Worker(Context appContext, WorkerParameters workerParams) {
        super(appContext, workerParams);
    }

    public abstract ListenableWorker.Result doWork();
}
