/*
 * Maps event keys to groups of tracker URLs, each split into a first and a second list. URLs are
 * added per event type, custom name or progress offset, and registries merge by copying URL lists
 * under the same or a different key. Lookups build a fresh EventKey each time, so they rely on key
 * equality and hashing, not identity.
 */
package ad.managed;

import com.velmenix.pulse.ErrorSource;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 与事件相关的URL 组。
 */
public class TrackerRegistry {

    // 事件到 URL 组的映射
    public final HashMap<EventKey, UrlGroup> trackers;

    public TrackerRegistry() {
        this.trackers = new HashMap<>();
    }

    /**
     * Copies the source's URLs filed under sourceType into this registry under destType, appending
     * to whatever is already there.
     */
    public void mergeAs(TrackerRegistry source, EventType sourceType, EventType destType) {
        mergeEntry(source, new EventKey(sourceType), new EventKey(destType));
    }

    public void replaceErrorCode(com.velmenix.pulse.ErrorSource.VastErrorCode code) {
        // Only the second list is rewritten; first-list URLs keep their placeholder.
        UrlGroup errorUrls = getUrlsFor(EventType.ERROR);
        if (errorUrls != null) {
            URL url;
            int num = errorUrls.secondUrls.size();
            for (int i = 0; i < num; i++) {
                String urlString = errorUrls.secondUrls.get(i).toString();
                // Both the raw and percent-encoded macro forms are replaced, e.g. a code of 5
                // turns e=[ERRORCODE] into e=5.
                urlString = urlString.replaceAll("\\[ERRORCODE\\]|%5BERRORCODE%5D", String.valueOf(code.code));
                try {
                    url = new URL(urlString);
                } catch (MalformedURLException e) {
                    // If the substituted text no longer parses, the original URL is kept in place.
                    url = errorUrls.secondUrls.get(i);
                }
                // Writes back into the shared list, so every holder of this group sees the change.
                errorUrls.secondUrls.set(i, url);
            }
        }
    }

    public UrlGroup getUrlsFor(EventType type) {
        return trackers.get(new EventKey(type));
    }

    public void addUrl(EventType type, URL url, boolean isFirstGroup) {
        EventKey key = new EventKey(type);
        addTracker(key, url, isFirstGroup);
    }

    public void addCustomUrl(String name, URL url, boolean isFirstGroup) {
        EventKey key = new CustomEventKey(name);
        addTracker(key, url, isFirstGroup);
    }

    public void addOffsetUrl(float offset, ProgressOffsetTrigger.OffsetType kind, URL trackerUrl, boolean isFirstGroup) {
        // The offset trigger itself serves as the map key, sharing the map with event-type keys.
        EventKey key = new ProgressOffsetTrigger(offset, kind);
        addTracker(key, trackerUrl, isFirstGroup);
    }

    public void mergeAll(TrackerRegistry sourceRegistry) {
        for (EventKey type : sourceRegistry.trackers.keySet()) {
            mergeEntry(sourceRegistry, type, type);
        }
    }

    public void mergeFrom(TrackerRegistry sourceRegistry, EventType type) {
        EventKey key = new EventKey(type);
        mergeEntry(sourceRegistry, key, key);
    }

    public void mergeEntry(TrackerRegistry sourceRegistry, EventKey sourceKey, EventKey destKey) {
        UrlGroup sourceGroup = sourceRegistry.trackers.get(sourceKey);
        if (sourceGroup != null) {
            UrlGroup urls = this.trackers.get(destKey);
            // A missing destination group is created on demand; source URLs are appended, so
            // merging the same source twice duplicates them.
            if (urls == null) {
                urls = new UrlGroup();
                this.trackers.put(destKey, urls);
            }
            urls.firstUrls.addAll(sourceGroup.firstUrls);
            urls.secondUrls.addAll(sourceGroup.secondUrls);
        }
    }

    public void addTracker(EventKey type, URL urlString, boolean isFirstGroup) {
        // Null URLs are ignored, so no empty group is created for them.
        if (urlString == null) {
            return;
        }

        UrlGroup urls = this.trackers.get(type);
        if (urls == null) {
            urls = new UrlGroup();
            this.trackers.put(type, urls);
        }

        if (isFirstGroup) {
            urls.firstUrls.add(urlString);
        } else {
            urls.secondUrls.add(urlString);
        }
    }

    public boolean hasUrls(EventType eventType) {
        UrlGroup urls = this.trackers.get(new EventKey(eventType));
        // True as soon as a group exists, even if both its lists are empty, e.g. after clearUrls.
        if (urls != null) {
            return true;
        }
        return false;
    }

    public boolean isLocked(EventType sourceType) {
        UrlGroup urls = this.trackers.get(new EventKey(sourceType));
        // A missing group counts as unlocked.
        if (urls != null && urls.locked) {
            return true;
        }
        return false;
    }

    public void clearUrls(EventType type) {
        UrlGroup urls = this.trackers.get(new EventKey(type));
        if (urls != null) {
            // Empties only the first list; second-list URLs and the map entry remain, so hasUrls
            // stays true.
            urls.firstUrls.clear();
        }
    }

    public void removeUrls(EventType type) {
        EventKey key = new EventKey(type);
        // Drops the whole entry, both lists included.
        trackers.remove(key);
    }

}
