/*
 * Callback with no arguments and no result, run through execute.
 */
package result;

public interface Action {
    void execute();
}
