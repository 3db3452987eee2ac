/*
 * Adapts a SessionStatusListener to SessionStatusStub. Each int arriving through onEvent is passed
 * unchanged to onSessionEvent, and getWrapper exposes the listener itself through WrappedObject.
 */
package castsession;

import app.dynamic.ObjectWrapper;
import app.dynamic.WrappedObject;

public final class ListenerWrapper extends SessionStatusStub {
    private final SessionStatusListener listener;

    public ListenerWrapper(SessionStatusListener sessionStatusListener) {
        this.listener = sessionStatusListener;
    }

    @Override
    public final ObjectWrapper getWrapper() {
        return WrappedObject.wrap(this.listener);
    }

    @Override
    public final void onEvent(int i) {
        this.listener.onSessionEvent(i);
    }

}
