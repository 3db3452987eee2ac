package cast;

/**
 * SessionCallback that forwards to an optional delegate. On completion it first detaches itself
 * from its SessionHolder.
 */
final class SessionCallbackWrapper implements SessionCallback {
    final SessionHolder owner;
    final SessionCallback delegate;

    SessionCallbackWrapper(SessionHolder owner, SessionCallback sessionCallback) {
        this.owner = owner;
        this.delegate = sessionCallback;
    }

    @Override
    public final void onRequestSent(long requestId) {
        SessionCallback sessionCallback = this.delegate;
        // A null delegate makes both callbacks no-ops apart from the clearing step on completion.
        if (sessionCallback != null) {
            sessionCallback.onRequestSent(requestId);
        }
    }

    @Override
    public final void onRequestCompleted(long requestId, int i, Object obj) {
        // The holder's callback is cleared before the delegate runs, so the delegate sees the
        // holder with no callback set.
        SessionHolder.setCallback(owner, null);
        SessionCallback sessionCallback = this.delegate;
        if (sessionCallback != null) {
            sessionCallback.onRequestCompleted(requestId, i, obj);
        }
    }
}
