package core;

import com.velmenix.pulse.SessionListener;

/**
 * An ad session for one content item, as Pulse.createSession returns it. The player reports the
 * content's life through it; the session answers through the SessionListener given at start.
 */
public interface Session {
    void onSessionStart(SessionListener listener);

    void onContentStart();

    /** Content position in seconds. */
    void onContentProgress(float position);

    void onContentEnded();

    void onSessionStopped();
}
