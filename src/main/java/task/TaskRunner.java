/*
 * Runs a Task and returns the value produced by its execute method.
 */
package task;

public interface TaskRunner {

    <T> T run(Task<T> task);

    interface Task<T> {

        T execute();
    }
}
