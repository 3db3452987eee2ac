/*
 * Holds one ad pod's start and end times, preload lead time, tracker registry and groups of ads.
 * getAds flattens them by walking each AdGroup in sequences, then each TrackingStore in that
 * group, and collecting their entries into a new list in that order.
 */
package ad.managed;

import java.util.ArrayList;
import java.util.List;

public class AdPod implements Trackable {
    public final TrackerRegistry stats = new TrackerRegistry();
    public long startTime;
    public long endTime;

    /** Seconds before the end of an ad at which the next one is loaded. */
    public float timeToPreloadNextAd;

    public float progress;
    public boolean active = false;

    public String adId;

    public List<AdGroup> sequences = new ArrayList<AdGroup>();

    @Override
    public TrackerRegistry getTrackingState() {
        return stats;
    }

    public List<com.velmenix.pulse.Ad> getAds() {
        ArrayList<com.velmenix.pulse.Ad> ads = new ArrayList<com.velmenix.pulse.Ad>();

        for(AdGroup seq : sequences) {
            for(TrackingStore ad : seq.ads) {
                for (com.velmenix.pulse.Ad thing : ad.entries)
                ads.add(thing);
            }
        }

        return ads;
    }

    /**
     * Plain subtraction with no check: start 1000 and end 4000 give 3000, and an end before the
     * start gives a negative result.
     */
    public long getDuration() {
        return endTime - startTime;
    }
}
