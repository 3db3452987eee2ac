/*
 * Receives a PullError code together with a readable message describing the failure.
 */
package pullmode;

public interface ErrorListener {

    void onError2(PullError err, String what);
}
