package app.ads.distributor;

/**
 * Hands a loaded ad to the queue so that it can be preloaded.
 */
public class AdLoadForwarder implements AdLoader.AdLoadCallback {
    public final AdQueue owner;

    public AdLoadForwarder(AdQueue owner) {
        this.owner = owner;
    }

    /**
     * Ads that are not STANDARD_SPOT are ignored by preloadNext.
     */
    @Override
    public void onReady(com.velmenix.pulse.a_2 adData) {
        owner.preloadNext(adData);
    }
}
