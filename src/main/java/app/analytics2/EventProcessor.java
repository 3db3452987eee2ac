/*
 * Base for event processors: subclasses implement handle and call finish when their work ends,
 * which clears started and then notifies every registered listener in registration order. getState
 * folds the enabled and started flags into one numeric code.
 */
package app.analytics2;

import java.util.ArrayList;
import java.util.List;

import events.Event;

public abstract class EventProcessor {

    public interface OnCompleteListener {
        void onComplete(EventProcessor processor);
    }

    private List<OnCompleteListener> listeners = new ArrayList<>();

    protected boolean started = true;

    protected boolean enabled = true;

    public void addListener(OnCompleteListener listener) {
        listeners.add(listener);
    }

    protected void finish() {
        started = false;
        for (OnCompleteListener listener : listeners) {
            listener.onComplete(this);
        }
    }

    // 0: running, 1: stopped, 2: disabled
    public int getState() {
        // Disabled takes precedence, so a processor with enabled false reports 2 whether or not it
        // is started.
        if (!enabled)
            return 2;

        if (started)
            return 0;
        else
            return 1;
    }

    public boolean isStarted(Event event) {
        return started;
    }

    public abstract void handle(Event event);
}
