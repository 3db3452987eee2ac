package ad.managed;

import java.util.ArrayList;
import java.util.List;

public class AdPod implements Trackable {
    public final TrackerRegistry stats = new TrackerRegistry();
    public long startTime;
    public long endTime;

    public float progress;
    public boolean active = false;

    public String adId;

    public List<AdGroup> sequences = new ArrayList<AdGroup>();

    @Override
    public TrackerRegistry getTrackingState() {
        return stats;
    }

    /**
     * Flattens every entry of every ad in every sequence into one list, keeping sequence order.
     * With no sequences it returns an empty list.
     */
    public List<com.velmenix.pulse.a_2> getAds() {
        ArrayList<com.velmenix.pulse.a_2> ads = new ArrayList<com.velmenix.pulse.a_2>();

        for(AdGroup seq : sequences) {
            for(TrackingStore ad : seq.ads) {
                for (com.velmenix.pulse.a_2 thing : ad.entries)
                ads.add(thing);
            }
        }

        return ads;
    }

    /**
     * Uses the same units as the two times, e.g. 1000 to 31000 gives 30000. The result is negative
     * while endTime is still below startTime.
     */
    public long getDuration() {
        return endTime - startTime;
    }
}
