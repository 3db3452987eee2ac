/*
 * Media entry data added to AdMetadata; ManagedAd builds one VastResponseHolder per entry in ad.h.
 */
package app.ads.distributor;

import api.CreativeMediaFile;
import java.util.List;

public class AdMediaInfo extends AdMetadata {
    public String mediaUrl;
    public String contentType;
    public int priority;
    public List<CreativeMediaFile> mediaFiles;
    public String adTitle;
}
