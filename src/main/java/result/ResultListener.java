/*
 * Callback that receives a result of type R through onResult.
 */
package result;

public interface ResultListener<R extends Result> {
    void onResult(R result);
}
