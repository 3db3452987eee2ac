package com.velmenix.pulse;

/**
 * The viewability measurement session of the ad playing, when one is open. ManagedAd tells it of the
 * impression and asks it about the player's volume. No measurement SDK is bundled, so none is open.
 */
public class ViewabilitySession {

    public static ViewabilitySession current;

    public static ViewabilitySession getCurrent() {
        return current;
    }

    public void impressionOccurred() {
    }

    public void volumeChanged() {
    }
}
