/*
 * Holds an ad group's triggers and tracking stores plus the pod containing it. The getters return
 * read-only views over the same lists, so changes through the public fields still show.
 */
package ad.managed;

import com.velmenix.pulse.Trigger;

import java.util.Collections;
import java.util.List;

public class AdGroup {

    // public but immutable triggers
    // 公共但不可变的触发器
    public List<com.velmenix.pulse.Trigger> getTriggers() {
        return Collections.unmodifiableList(this.triggers);
    }

    public List<com.velmenix.pulse.Trigger> triggers;

    // public Ads
    public List<TrackingStore> getAds() {
        return Collections.unmodifiableList(this.ads);
    }

    public List<TrackingStore> ads;

    public AdPod container;
}
