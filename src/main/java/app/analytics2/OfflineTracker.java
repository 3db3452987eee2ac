/*
 * Turns incoming events into stored records through OfflineStorage, adding a request name and a
 * timestamp to each. A /start event is always saved, with the fetched sequence plus one; its save
 * callback sets ready and replays the events queued meanwhile. Other events are saved only while
 * ready, and a saved /stop clears ready again. Both the sequence fetch and the saves are
 * asynchronous callbacks.
 */
package app.analytics2;

import java.util.ArrayList;

import database.StoredEvent;
import events.Event;
import persistence.Callback;
import persistence.OfflineStorage;
import utils.EventFormatter;
import utils.LogUtil;

/**
 * Stores events offline. Events other than /start are queued until
 * a /start event has been saved.
 */
public class OfflineTracker extends EventProcessor {

    private OfflineStorage storage;

    /**
     * Gate for non-/start events: false until a /start record has been saved, and false again
     * after a /stop record has been saved.
     */
    private boolean ready = false;
    private ArrayList<Event> pendingEvents = new ArrayList<>();


    public OfflineTracker(OfflineStorage storage) {
        this.storage = storage;

        // Starts stopped and disabled; getState is overridden anyway, so these flags only matter
        // to inherited isStarted.
        started = false;
        enabled = false;
    }

    private void flushPending() {
        // The queue is copied and emptied before replaying, so anything queued again while
        // replaying goes into the emptied list instead of the one being iterated.
        ArrayList<Event> toFlush = new ArrayList<>(pendingEvents);
        pendingEvents.clear();
        for (Event ev : toFlush) {
            handleEvent(ev);
        }
    }

    private String stripLeadingSlash(String string) {
        // Expects a non-empty path; "/start" becomes "start", and an empty string makes substring
        // throw.
        return string.substring(1);
    }

    private void handleEvent(final Event event) {
        // Parameters already on the event take precedence; the defaults only fill gaps.
        if (!event.getParams().containsKey("request"))
            event.setParam("request", stripLeadingSlash(event.getPath()));


        if (!event.getParams().containsKey("unixtime"))
            event.setParam("unixtime", System.currentTimeMillis());

        // Events arriving before the first /start is stored, or after a /stop is stored, wait in
        // pendingEvents until the next /start save completes.
        if (ready || event.getPath().equals("/start")) {
            storage.fetchSequence(new Callback<Integer>() {
                @Override
                public void onResult(Integer sequence) {
                    String eventType = stripLeadingSlash(event.getPath());

                    if (event.getPath().equals("/start")) {
                        // Example: if storage reports sequence 4, the /start record is stored with
                        // 5 and later events with the fetched value as returned.
                        sequence++;
                    }

                    // Placeholder for the view code
                    event.setParam("code", "[VIEW_CODE]");

                    // Serialize event params
                    LogUtil.debug(String.format("Saving offline event %s: %s",
                            eventType, EventFormatter.format(event.getParams())));
                    StoredEvent storedEvent =
                            new StoredEvent(EventFormatter.format(event.getParams()),
                                    System.currentTimeMillis(), sequence);

                    if (event.getPath().equals("/start")) {
                        // ready flips only after the /start record is written, so queued events
                        // are saved after it, not before.
                        storage.save(storedEvent, new Callback<Long>() {
                            @Override
                            public void onResult(Long aLong) {
                                ready = true;
                                flushPending();
                            }
                        });
                    } else if (event.getPath().equals("/stop")) {
                        storage.save(storedEvent, new Callback<Long>() {
                            @Override
                            public void onResult(Long aLong) {
                                ready = false;
                            }
                        });
                    } else {
                        // Ordinary events need no follow-up, so no save callback is passed.
                        storage.save(storedEvent, null);
                    }
                }
            });
        } else {
            pendingEvents.add(event);
        }
    }

    // Always reports the same state as a disabled processor
    @Override
    public int getState() {
        return 2;
    }

    @Override
    public void handle(Event event) {
        // Events that are null, have path /init or carry no params are dropped silently, neither
        // saved nor queued.
        if (event != null && !event.getPath().equals("/init") && event.getParams() != null) {
            handleEvent(event);
        }
    }
}
