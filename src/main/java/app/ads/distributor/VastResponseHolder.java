/*
 * Wraps an AdMediaInfo and returns the first StaticResource among its resources. It returns null
 * when there is no response, no resource list or no static resource.
 */
package app.ads.distributor;

import app.ads.creative.AdResource;
import app.ads.creative.StaticResource;

import java.util.Collections;
import java.util.List;

public class VastResponseHolder {

    public AdMediaInfo response;
    public AdReporter reporter;

    public VastResponseHolder(com.velmenix.pulse.l_2 context, com.velmenix.pulse.a_2 adData, AdMediaInfo response) {
        this.reporter = context.e();
        this.response = response;
    }

    public StaticResource findVastAd() {
        List<AdResource> mediaFiles;

        if (response != null) {
            mediaFiles = response.resources;
        }
        else {
            return null;
        }

        // Resources are scanned in list order, so the earliest static resource wins; a null list
        // is treated as empty.
        for (AdResource adResource: mediaFiles != null ? Collections.unmodifiableList(mediaFiles) : Collections.<AdResource>emptyList()) {
            if (adResource instanceof StaticResource) {
                return (StaticResource)adResource;
            }

        }

        return null;
    }
}
