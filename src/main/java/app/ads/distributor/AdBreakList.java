/*
 * Holds a break's ad list and current insertion point, plus one TrackingMap created with the
 * instance and returned through AdContainer; getAds hands out a read-only view of ads.
 */
package app.ads.distributor;

import java.util.Collections;
import java.util.List;

public class AdBreakList implements AdContainer {
    public final TrackingMap tracking;

    public List<com.velmenix.pulse.a_2> ads;
    public InsertionPoint current;

    public AdBreakList() {
        tracking = new TrackingMap();
    }

    @Override
    public TrackingMap getTrackingMap() {
        return tracking;
    }

    public List<com.velmenix.pulse.a_2> getAds() {
        return Collections.unmodifiableList(ads);
    }
}
