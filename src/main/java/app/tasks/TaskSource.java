/*
 * Contract for a source that loads a string through a Task.
 */
package app.tasks;

import com.google.android.gms.tasks.Task;

public interface TaskSource {
    Task<String> load();

    void addListener(Listener listener);

    String describe();

    interface Listener {

    }
}
