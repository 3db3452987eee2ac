package ad.managed;

import com.velmenix.pulse.Ad;
import com.velmenix.pulse.Trigger;
import com.velmenix.pulse.PauseAd;
import com.velmenix.pulse.PositionTrigger;
import com.velmenix.pulse.Pulse;
import com.velmenix.pulse.RequestSettings;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * Files ad groups by the type of their first trigger and hands them out as ad breaks; takeAds
 * removes from its list each group it picks.
 */
public class AdScheduler implements AdBreakSelector {

    public com.velmenix.pulse.RequestSettings.PlaybackPolicy conflictPolicy;

    public com.velmenix.pulse.Pulse context;
    public Map<com.velmenix.pulse.Trigger.TriggerType, ArrayList<AdGroup>> adsByType; // All ads, by trigger type
    public Set<AdGroup> seenAds; // Keep track of which groups we've seen before
    /**
     * This class only adds to midrollAds; under non-IGNORE policies it holds one group per offset.
     */
    public TreeMap<Float, AdGroup> midrollAds = new TreeMap<Float, AdGroup>();

    public com.velmenix.pulse.Trigger.TriggerType currentType;
    public String currentLabel; // preroll, postroll, or some other label for debug prints
    public PauseAd pauseAd;
    public int adCount = 0;

    public AdScheduler(com.velmenix.pulse.Pulse c) {
        context = c;
        adsByType = new HashMap<com.velmenix.pulse.Trigger.TriggerType, ArrayList<AdGroup>>();
        seenAds = new HashSet<AdGroup>();
    }

    /**
     * Adds the ad groups of the given slot to the session. Groups seen before or without triggers are skipped.
     *
     * @param ads slot holding the ad groups
     */
    public void extendSession(AdPod ads) {
        // A group already seen or with no triggers is skipped; only the first trigger sets its
        // type.
        for (AdGroup g : Collections.unmodifiableList(ads.sequences)) {
            // Check to see if we've seen this group before
            if (seenAds.contains(g) || g.getTriggers().size() <= 0)
                continue;
            com.velmenix.pulse.Trigger.TriggerType type = (g.getTriggers().get(0)).type;
            // The label is for debug prints only and follows the enum's ordinal order; unlisted
            // ordinals use toString.
            switch (type.ordinal()) {
                case 0:
                    currentLabel = "preroll";
                    break;
                case 1:
                    currentLabel = "postroll";
                    break;
                case 2:
                    currentLabel = "pause";
                    break;
                case 4:
                    currentLabel = "overlay";
                    break;
                default:
                    currentLabel = type.toString();
                    break;
            }
            // A pause group replaces any earlier one and is kept only in pauseAd, not in seenAds
            // or adsByType.
            if (type.equals(com.velmenix.pulse.Trigger.TriggerType.ON_PAUSE)) {
                this.pauseAd = new PauseAd(this.context, g);
            } else {
                if (!this.adsByType.containsKey(type)) {
                    this.adsByType.put(type, new ArrayList<AdGroup>());
                }
                ArrayList<AdGroup> typeGroup = this.adsByType.get(type);
                typeGroup.add(g);
                this.adsByType.put(type, typeGroup);
                this.seenAds.add(g);
            }

            // Only the first pod is counted, and a group with no pods throws here. adCount is not
            // reset here, so logs show a running total across groups and calls.
            List<com.velmenix.pulse.Ad> podAds = g.getAds().get(0).getEntries();
            for (int i = 0; i < podAds.size(); i++) {
                com.velmenix.pulse.Ad ad = podAds.get(i);
                // Don't count InventoryAds
                if (ad.type != com.velmenix.pulse.Ad.AdType.INVENTORY) {
                    adCount++;
                }
            }
            if (type.equals(com.velmenix.pulse.Trigger.TriggerType.PLAYBACK_POSITION)) {
                com.velmenix.pulse.PositionTrigger trig = (com.velmenix.pulse.PositionTrigger) g.getTriggers().get(0);
                if (adCount > 0)
                    PulseUtils.logDebug("Extending session with " + adCount + "midroll/overlay ads at " + trig.value + "s");
                else
                    PulseUtils.logDebug("Couldn't extend session with midroll/overlay ads at " + trig.value + "s; no ads returned");
            } else {
                if (adCount > 0)
                    PulseUtils.logDebug("Extending session with " + adCount + " " + currentLabel + " ad");
                else
                    PulseUtils.logDebug("Couldn't extend session with " + currentLabel + "ads; no ads returned");
            }
            PulseUtils.logDebug("Session updated");
        }
    }

    // A trigger list matches if it is empty, or if one of its triggers matches and its child triggers match too
    public final boolean matchesTrigger(List<com.velmenix.pulse.Trigger> triggers, ProgressTracker state, AdGroup group) {
        // An empty list matches, which also ends the recursion over child triggers.
        if (triggers.size() <= 0)
            return true;
        for (com.velmenix.pulse.Trigger trig : triggers) {
            boolean match = false;
            switch (trig.type.ordinal()) {
                case 0:
                case 1:
                case 2:
                    // These triggers match when their type is the one currently being taken
                    match = currentType == trig.type;
                    break;
                case 3:
                    if (trig instanceof com.velmenix.pulse.PositionTrigger) {
                        com.velmenix.pulse.PositionTrigger offTrig = (com.velmenix.pulse.PositionTrigger) trig;
                        // Tolerance is 0.3 around the offset value and pos is a long: for a value of 10, ordinal
                        // 0 matches only pos 10 (9.7 < pos <= 10.3), ordinal 1 matches any pos >=
                        // 10.
                        long pos = state.getOffset(trig.type);
                        if (conflictPolicy == com.velmenix.pulse.RequestSettings.PlaybackPolicy.IGNORE) {
                            switch (offTrig.getComparison().ordinal()) {
                                case 0:
                                    match = pos <= offTrig.value + 0.3F && pos > offTrig.value - 0.3F;
                                    break;
                                case 1:
                                    match = pos >= offTrig.value - 0.3F;
                                    break;
                            }
                        } else {
                            // Record the group at its offset so conflicts can be resolved when taking ads
                            match = pos >= offTrig.value - 0.3F && state.lastPosition < offTrig.value + 0.3F;
                            // Crossing test: pos reached the offset while the last position was
                            // still before it. A later match at the same offset replaces the
                            // stored group.
                            if (match)
                                midrollAds.put(offTrig.value, group);
                        }
                    }
                    break;
                case 4:
                case 5:
                    // Same window test as above whatever the policy, and nothing is stored in
                    // midrollAds.
                    if (trig instanceof com.velmenix.pulse.PositionTrigger) {
                        com.velmenix.pulse.PositionTrigger offTrig = (com.velmenix.pulse.PositionTrigger) trig;
                        long pos = state.getOffset(trig.type);
                        switch (offTrig.getComparison().ordinal()) {
                            case 0:
                                match = pos <= offTrig.value + 0.3F && pos > offTrig.value - 0.3F;
                                break;
                            case 1:
                                match = pos >= offTrig.value - 0.3F;
                                break;
                        }
                    }
                    break;
            }
            if (match) {
                // A matched trigger also needs its child list to match; otherwise the next sibling
                // is tried.
                match = matchesTrigger(Collections.unmodifiableList(trig.subTriggers), state, group);
                if (match)
                    return true;
            }
        }
        return false;
    }

    public final ArrayList<AdGroup> takeAds(com.velmenix.pulse.Trigger.TriggerType type, ProgressTracker state) {
        ArrayList<AdGroup> match = adsByType.get(type);
        // Set before matching, since matchesTrigger compares ordinals 0 to 2 against it.
        currentType = type;
        // See if we have any conflicting adGroups when...
        // checking for PLAYBACK_POSITION type ads
        TreeMap<Float, Integer> positions = new TreeMap<Float, Integer>();
        if (match != null) {
            for (int i = 0; i < match.size(); i++) {
                AdGroup curGroup = match.get(i);
                if (matchesTrigger(curGroup.getTriggers(), state, curGroup)) {
                    // If IGNORE policy, return this ad since we already determined that it matches the trigger
                    // groups whose first trigger has no time offset are returned the same way
                    if (conflictPolicy == com.velmenix.pulse.RequestSettings.PlaybackPolicy.IGNORE || !curGroup.getTriggers().isEmpty() && !(curGroup.getTriggers().get(0) instanceof com.velmenix.pulse.PositionTrigger)) {
                        // The test above reads as IGNORE || (non-empty and not com.velmenix.pulse.PositionTrigger). Returning
                        // right after remove(i) keeps the loop index valid.
                        match.remove(i);
                        return new ArrayList<AdGroup>(Collections.singletonList(curGroup));
                    }
                    // Keyed by offset, so of several groups at one offset only the last index is
                    // kept.
                    if (curGroup.getTriggers().get(0) instanceof com.velmenix.pulse.PositionTrigger)
                        positions.put(((com.velmenix.pulse.PositionTrigger) curGroup.getTriggers().get(0)).value, i);
                }
            }
            // If there are midroll ads that are possible conflicts...
            if (!positions.isEmpty()) {
                // Check policy
                if (conflictPolicy == com.velmenix.pulse.RequestSettings.PlaybackPolicy.PLAY_FIRST) {
                    // Remove the group at the first position and return the ad group stored for that position
                    match.remove(match.get(positions.get(positions.keySet().iterator().next())));
                    // The first key is the smallest offset. The group returned comes from
                    // midrollAds and may differ from the one removed when offsets are shared.
                    AdGroup group = midrollAds.get(positions.keySet().iterator().next());
                    return new ArrayList<AdGroup>(Collections.singletonList(group));

                }
                if (conflictPolicy == com.velmenix.pulse.RequestSettings.PlaybackPolicy.PLAY_LAST) {
                    // Remove the group at the last position and return the ad group stored for that position
                    AdGroup positionGroup = match.get(positions.lastEntry().getValue());
                    // lastKey is the largest offset; removal is by object and drops its first
                    // occurrence.
                    match.remove(positionGroup);
                    AdGroup lastGroup = midrollAds.get(positions.lastKey());
                    return new ArrayList<AdGroup>(Collections.singletonList(lastGroup));
                }
                if (conflictPolicy == com.velmenix.pulse.RequestSettings.PlaybackPolicy.PLAY_ALL_ADS) {
                    // Pull all of the ads out of the ready collection for playback
                    // This results in a list of ad groups that need to be played at the same position
                    ArrayList<AdGroup> returnList = new ArrayList<AdGroup>();
                    // One group per distinct offset, in ascending offset order.
                    for (Map.Entry<Float, Integer> entry : positions.entrySet()) {
                        returnList.add(midrollAds.get(entry.getKey()));
                    }
                    // Remove all the items from ready
                    for (AdGroup resultAdGroup : returnList) {
                        match.remove(resultAdGroup);
                    }
                    if (!returnList.isEmpty())
                        return returnList;
                }
            }
        }
        // null when no groups of this type exist, none match, or the policy is none of the four.
        return null;
    }

    public final ManagedAdBreak buildAdBreak(ArrayList<AdGroup> adGroups, com.velmenix.pulse.RequestSettings.AdPosition position) {
        // No break for null or empty input; only the first pod of each group adds ads, and a group
        // with no pods throws.
        if (adGroups != null && !adGroups.isEmpty()) {
            ArrayList<com.velmenix.pulse.Ad> ads = new ArrayList<com.velmenix.pulse.Ad>();
            for (AdGroup adGroup : adGroups) {
                // Add all ads from this adGroup to the collection of ads that need to be played
                ads.addAll(adGroup.getAds().get(0).getEntries());
            }
            ManagedAdBreak ctx = new ManagedAdBreak(context, ads);
            ctx.breakPosition = position;
            return ctx;
        } else
            return null;
    }

    /**
     * Each of these returns null when takeAds finds nothing for its trigger type.
     */
    public ManagedAdBreak getPrerollBreak(ProgressTracker state) {
        return buildAdBreak(takeAds(com.velmenix.pulse.Trigger.TriggerType.ON_BEFORE_CONTENT, state), com.velmenix.pulse.RequestSettings.AdPosition.PREROLL);
    }

    public ManagedAdBreak getMidrollBreak(ProgressTracker state) {
        return buildAdBreak(takeAds(com.velmenix.pulse.Trigger.TriggerType.PLAYBACK_POSITION, state), com.velmenix.pulse.RequestSettings.AdPosition.MIDROLL);
    }

    public ManagedAdBreak getPostrollBreak(ProgressTracker state) {
        return buildAdBreak(takeAds(com.velmenix.pulse.Trigger.TriggerType.ON_CONTENT_END, state), com.velmenix.pulse.RequestSettings.AdPosition.POSTROLL);
    }

}
