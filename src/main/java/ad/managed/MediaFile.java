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
}
