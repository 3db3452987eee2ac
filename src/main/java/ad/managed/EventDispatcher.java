/*
 * Keeps an ordered list of event listeners and hands each dispatched event to every one
 * synchronously, in the order they were added. Null listeners are dropped when added.
 */
package ad.managed;

import com.velmenix.pulse.Event;

import core.EventListener;

import java.util.LinkedList;
import java.util.List;

/**
 * 将广告事件分发给监听器。
 */
public class EventDispatcher {

    public final List<EventListener> listeners;

    public EventDispatcher() {
        this.listeners = new LinkedList<EventListener>();
    }

    public void addListener(EventListener listener) {
        if (listener != null) {
            this.listeners.add(listener);
        }
    }

    public void dispatch(Event ctx) {
        for (EventListener l : this.listeners) {
            // A listener that throws stops delivery to the listeners after it.
            l.onEvent(ctx);
        }
    }
}
