/*
 * Holds response listeners in a synchronized list that subclasses fill through addPendingRequest
 * and can fail together.
 */
package cast;

import androidx.annotation.VisibleForTesting;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

@VisibleForTesting
public class MediaControlChannel extends BaseCastChannel {
    private final List pendingRequests = Collections.synchronizedList(new ArrayList());

    public MediaControlChannel(String str, String str2, String str3) {
        super(str, "MediaControlChannel", null);
    }

    protected final List getPendingRequests() {
        return this.pendingRequests;
    }

    protected final void failAllPending() {
        // Iterating a synchronized list needs an explicit lock on it, which keeps adds from other
        // threads out during the loop.
        synchronized (this.pendingRequests) {
            Iterator it = this.pendingRequests.iterator();
            while (it.hasNext()) {
                ((ResponseListener) it.next()).onFailure(2002);
            }
        }
    }

    protected final void addPendingRequest(ResponseListener responseListener) {
        this.pendingRequests.add(responseListener);
    }
}
