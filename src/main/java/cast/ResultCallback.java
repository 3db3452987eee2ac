/*
 * Receives a request id on success, or with status code and payload.
 */
package cast;

public interface ResultCallback {
    void onSuccess(long requestId);

    void onResultReceived(long requestId, int statusCode, Object obj);
}
