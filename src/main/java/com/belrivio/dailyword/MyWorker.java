/*
 * Background job for WorkManager that only writes a debug log line and reports success, so each
 * run counts as finished.
 */
package com.belrivio.dailyword;

import android.content.Context;
import android.util.Log;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

public final class MyWorker extends Worker {
    @Override
    public final ListenableWorker.Result doWork() {
        Log.d("MyWorker", "Performing long running task in scheduled job");
        return new ListenableWorker.Result.Success();
    }

    public MyWorker(Context appContext, WorkerParameters workerParams) {
        super(appContext, workerParams);
    }
}
