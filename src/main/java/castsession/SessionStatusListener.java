/*
 * Callback that receives int session events, which ListenerWrapper forwards to it unchanged.
 */
package castsession;

public interface SessionStatusListener {
    void onSessionEvent(int what);
}
