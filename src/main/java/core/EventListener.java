package core;

import com.velmenix.pulse.Event;

/**
 * Receives the events (warnings, failed requests, illegal operations) the ads SDK dispatches.
 */
public interface EventListener {
    void onEvent(Event event);
}
