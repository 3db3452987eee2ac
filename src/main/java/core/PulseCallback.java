package core;

import com.velmenix.pulse.Event;
import com.velmenix.pulse.Pulse;

/**
 * Passes the events of Pulse's tracker on to the listener set on Pulse.
 */
public class PulseCallback implements EventListener {

    public final Pulse pulse;

    public PulseCallback(Pulse pulse) {
        this.pulse = pulse;
    }

    @Override
    public void onEvent(Event event) {
        EventListener listener = pulse.listener;
        if (listener != null) {
            listener.onEvent(event);
        }
    }
}
