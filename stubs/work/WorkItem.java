package work;

/** Stand-in for a unit of scheduled work, as TaskScheduler's submit takes it. */
public interface WorkItem {
}
