package androidx.work;

/** Stand-in for WorkManager's WorkerParameters: what WorkManager hands a worker it builds. */
public final class WorkerParameters {
}
