package castsession;

import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManagerListener;

/**
 * Cast-session listener with two hooks: onConnect when a session has started or resumed (the
 * receiver is there to talk to), onRegister when a session is ending (its media is still loaded).
 * The other session events are ignored.
 */
public abstract class ChannelCallback implements SessionManagerListener<CastSession> {

    public abstract void onRegister(CastSession session);

    public abstract void onConnect(CastSession session);

    @Override
    public void onSessionStarting(CastSession session) {
    }

    @Override
    public void onSessionStarted(CastSession session, String sessionId) {
        onConnect(session);
    }

    @Override
    public void onSessionStartFailed(CastSession session, int error) {
    }

    @Override
    public void onSessionEnding(CastSession session) {
        onRegister(session);
    }

    @Override
    public void onSessionEnded(CastSession session, int error) {
    }

    @Override
    public void onSessionResuming(CastSession session, String sessionId) {
    }

    @Override
    public void onSessionResumed(CastSession session, boolean wasSuspended) {
        onConnect(session);
    }

    @Override
    public void onSessionResumeFailed(CastSession session, int error) {
    }

    @Override
    public void onSessionSuspended(CastSession session, int reason) {
    }
}
