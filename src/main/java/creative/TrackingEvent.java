package creative;

import java.net.URL;

/**
 * A tracking event of a creative: the event name and the URL it calls.
 */
public class TrackingEvent {
    public String event;
    public URL url;
}
