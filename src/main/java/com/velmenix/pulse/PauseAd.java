package com.velmenix.pulse;

import ad.managed.AdGroup;

/**
 * The pause ad of a session: the ad group its ON_PAUSE insertion point holds.
 */
public class PauseAd {
    public final Pulse pulse;
    public final AdGroup group;
    /** Set once the pause ad has been shown; resuming content then asks for a fresh one. */
    public boolean shown;

    public PauseAd(Pulse pulse, AdGroup group) {
        this.pulse = pulse;
        this.group = group;
    }
}
