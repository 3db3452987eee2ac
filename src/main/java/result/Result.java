/*
 * Any object that reports a Google Play services Status through getStatus.
 */
package result;

import com.google.android.gms.common.api.Status;

public interface Result {
    Status getStatus();
}
