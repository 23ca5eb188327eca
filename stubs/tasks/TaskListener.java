package tasks;

/** Stand-in for Play services' OnCompleteListener. */
public interface TaskListener {
    void handle(Task task);
}
