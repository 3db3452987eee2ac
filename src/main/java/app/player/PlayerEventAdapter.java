/*
 * Reduces the Cast SessionManagerListener to a single hook for subclasses, onPlaybackFailed. A
 * session that ends and one that fails to start reach the subclass in the same way, with no
 * session and no code. The subclass therefore cannot tell the two apart. Resume failures and
 * suspensions never reach it.
 */
package app.player;

import com.google.android.gms.cast.framework.Session;
import com.google.android.gms.cast.framework.SessionManagerListener;

/**
 * Every callback is a no-op except onSessionEnded and onSessionStartFailed. Both forward to
 * onPlaybackFailed and drop the session and error code.
 */
public abstract class PlayerEventAdapter implements SessionManagerListener<Session> {
    @Override
    public void onSessionStarting(Session state) {

    }

    public abstract void onPlaybackFailed();

    @Override
    public void onSessionResumed(Session state, boolean isPlaying) {

    }

    @Override
    public void onSessionEnded(Session state, int error) {
        // Runs for any error code, zero included.
        onPlaybackFailed();
    }

    @Override
    public void onSessionResumeFailed(Session state, int progress) {

    }

    @Override
    public void onSessionSuspended(Session connectionState, int mediaType) {

    }

    @Override
    public void onSessionStarted(Session connectionState, String language) {

    }

    @Override
    public void onSessionEnding(Session state) {

    }

    @Override
    public void onSessionStartFailed(Session state, int error) {
        onPlaybackFailed();
    }

    @Override
    public void onSessionResuming(Session state, String qualityId) {

    }
}
