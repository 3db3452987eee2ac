/*
 * Holds a TrackerRegistry, created once per instance and returned as the tracking state, plus a
 * list of ads exposed read-only.
 */
package ad.managed;

import java.util.Collections;
import java.util.List;

public class TrackingStore implements Trackable {

    public final TrackerRegistry store;
    public AdGroup lastItem;
    public List<com.velmenix.pulse.Ad> entries;

    public TrackingStore() {
        this.store = new TrackerRegistry();
    }

    @Override
    public TrackerRegistry getTrackingState() {
        return store;
    }

    public List<com.velmenix.pulse.Ad> getEntries() {
        // Returns a view, not a copy, so later changes to entries show through.
        return Collections.unmodifiableList(entries);
    }
}
