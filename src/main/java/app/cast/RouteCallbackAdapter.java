/*
 * Adapts SessionManagerListener to two abstract hooks. A started session calls resetSession and
 * then handleSessionEvent. Ended, resume-failed, suspended and start-failed sessions call only
 * handleSessionEvent. Starting, resuming, resumed and ending are ignored, so subclasses never hear
 * of a successful resume through these hooks.
 */
package app.cast;

import com.google.android.gms.cast.framework.Session;
import com.google.android.gms.cast.framework.SessionManagerListener;

public abstract class RouteCallbackAdapter implements SessionManagerListener<Session>
{
    @Override
    public void onSessionStarting(Session routeConnection) {}

    @Override
    public void onSessionResumed(Session routeConnection, boolean isCurrent) {}

    @Override
    public void onSessionEnding(Session routeConnection) {}

    @Override
    public void onSessionStarted(Session routeConnection, String sessionId)
    {
        // resetSession runs first, so handleSessionEvent sees the session after it has been reset
        // for the new start.
        resetSession(routeConnection);
        handleSessionEvent(routeConnection);
    }

    @Override
    public void onSessionResuming(Session routeConnection, String status) {}

    @Override
    public void onSessionEnded(Session routeConnection, int position) {
        handleSessionEvent(routeConnection);
    }

    @Override
    public void onSessionResumeFailed(Session routeConnection, int position) {
        handleSessionEvent(routeConnection);
    }

    @Override
    public void onSessionSuspended(Session routeConnection, int reason) {
        handleSessionEvent(routeConnection);
    }

    @Override
    public void onSessionStartFailed(Session routeConnection, int error) {
        handleSessionEvent(routeConnection);
    }

    /**
     * Called for every state change the adapter forwards, successful or not. Implementations must
     * read the outcome from the session itself.
     */
    public abstract void handleSessionEvent(Session route);

    public abstract void resetSession(Session route);
}
