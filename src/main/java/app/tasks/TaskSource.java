package app.tasks;

import h7.Task;

/**
 * Listener declares no methods, so it carries no callbacks itself.
 */
public interface TaskSource {
    Task<String> load();

    void addListener(Listener listener);

    String describe();

    interface Listener {

    }
}
