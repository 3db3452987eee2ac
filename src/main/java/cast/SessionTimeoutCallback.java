package cast;

import java.io.IOException;

/**
 * SessionCallback that reports to its SessionHolder's completion source: passing null to c on a
 * send, and an IOException to b on a nonzero completion code.
 */
final class SessionTimeoutCallback implements SessionCallback {
    final SessionHolder owner;

    SessionTimeoutCallback(SessionHolder owner) {
        this.owner = owner;
    }

    @Override
    public final void onRequestSent(long requestId) {
        SessionHolder.getCompletionSource(owner).c(null);
    }

    @Override
    public final void onRequestCompleted(long requestId, int i, Object obj) {
        // A completion code of 0 leaves the completion source alone; any other value, such as 1,
        // passes the timeout IOException.
        if (i != 0) {
            SessionHolder.getCompletionSource(owner).b(new IOException("storing session is timeout"));
        }
    }
}
