package creative;

import ad.managed.CompanionAd;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * A linear creative of an ad: its duration, media files and click-through. label holds the
 * creative id, index its sequence and creative its universal ad id.
 */
public class AdSlot extends CompanionAd {
    public float duration;
    public String adId;
    public URL clickThrough;
    /** The interactive page shown over the creative, or null. */
    public URL url;
    public String creativeExtension;
    public List<com.velmenix.pulse.MediaFile> mediaFiles = new ArrayList<>();
    public List<creatives.Creative> trackingItems = new ArrayList<>();

    public enum SkipButtonMode { NEVER, ALWAYS, AFTER_FIRST_COMPLETION }

    /** Skip settings from the ad server: when the ad was last completed, the skip offset (seconds or percent) and button mode. */
    public long lastCompletion;
    public float skipReset;
    public float skipOffset;
    public boolean skipOffsetInPercent;
    public SkipButtonMode skipButtonMode;

    public List<com.velmenix.pulse.MediaFile> getMediaFiles() {
        return mediaFiles;
    }

    /** Takes over the other creative's values (used when a wrapper's creative is resolved). */
    public void copyFrom(AdSlot other) {
        this.duration = other.duration;
        this.adId = other.adId;
        this.label = other.label;
        this.index = other.index;
        this.creative = other.creative;
        this.clickThrough = other.clickThrough;
        this.url = other.url;
        this.creativeExtension = other.creativeExtension;
    }
}
