/*
 * Abstract handle for a result of type R that can be cancelled or given a ResultListener;
 * StatusCallback is a separate hook that receives a Status.
 */
package result;

import com.google.android.gms.common.api.Status;

public abstract class PendingResult<R extends Result> {
    public abstract void cancel();

    public abstract void setResultCallback(ResultListener<? super R> callback);

    public interface StatusCallback {
        void onStatus(Status status);
    }
}
