// Stand-in for com.npaw.analytics.video.ads.DefaultAdAdapter (NPAW video analytics SDK, not served):
// the ad adapter of a video view; records the events fired on it.
package com.npaw.analytics.video.ads;

import java.util.ArrayList;
import java.util.List;

public class DefaultAdAdapter {
    private final List<String> events = new ArrayList<>();

    public void fireAdBreakStop() {
        events.add("adBreakStop");
    }
}
