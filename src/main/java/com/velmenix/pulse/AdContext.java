package com.velmenix.pulse;

import ad.managed.AdGroup;
import ad.managed.TrackingStore;
import ad.managed.AdTracker;

/**
 * Binds the first ad of an ad group to the Pulse instance and its tracker.
 */
public class AdContext {

    /**
     * Flag notifying us that the tracking info is already initialized.
     */
    public boolean initialized = false;

    public Pulse pulse;

    public AdTracker session;

    /**
     * The single ad this context is bound to.
     */
    public Ad ad;

    /**
     * Initializes the ad context with the Pulse instance and the ad group
     * whose first ad it binds to.
     *
     * @param pulse The Pulse instance providing the tracker.
     * @param pod The ad group containing the ad.
     */
    public AdContext(Pulse pulse, AdGroup pod) {
        this.pulse = pulse;
        this.session = pulse.getDispatcher();

        // Binds to the first entry of the first slot; an empty group or slot throws.
        this.ad = pod.getAds().get(0).getEntries().get(0);
        this.initialized = false;
    }
}
