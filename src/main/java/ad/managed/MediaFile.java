package ad.managed;

import creatives.Creative;
import java.util.List;

/**
 * ManagedAd reads its ad's list of these as companions.
 */
public class MediaFile extends CompanionAd {
    public int bitrate;
    public String mediaUrl;
    public String mimeType;
    public String apiFramework;
    public List<Creative> trackingEvents;
    /** Companion banner values: its id, width, the zone it goes to and the ad server's custom id. */
    public String companionId;
    public int width;
    public String zone;
    public String customAdId;
}
