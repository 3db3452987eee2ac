package ad.managed;

/**
 * Key of a TrackerRegistry entry: the event type it tracks. Subclasses add what else tells two keys of
 * one type apart (a custom event's name, a progress offset).
 */
public class EventKey {

    public final EventType event;

    public EventKey(EventType type) {
        this.event = type;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || EventKey.class != o.getClass()) return false;
        return event == ((EventKey) o).event;
    }

    @Override
    public int hashCode() {
        return event.hashCode();
    }
}
