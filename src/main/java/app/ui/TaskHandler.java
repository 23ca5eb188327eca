/*
 * Task listener whose handle method asks the task for its result. throwNull always throws a
 * NullPointerException, since Java raises that for throw null.
 */
package app.ui;

import com.belrivio.dailyword.MainActivity;

import tasks.Task;
import tasks.TaskListener;

public final class TaskHandler implements TaskListener {
    public static void throwNull(Object str) {
        throw null;
    }

    @Override
    public void handle(Task task) {
        int i = MainActivity.DEFAULT_FLAG;
        task.getResult();
    }
}
