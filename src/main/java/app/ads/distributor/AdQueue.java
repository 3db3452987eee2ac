/*
 * Plays a break's ads in order by chaining loaders. The constructor builds one AdLoader per input
 * ad and queues the playable ones. playNext takes the first pending loader and waits for it, and
 * startAd either turns a standard spot into the active ManagedAd or reports the ad and moves on.
 * advance is called once the active spot is done; it removes that spot and continues the chain.
 * When no loader is left, the listener is cast to ManagedSession and told the break ended.
 */
package app.ads.distributor;

import java.util.ArrayList;
import java.util.List;

/**
 * An ad queue is a sequence of ad spots and third party or
 * inventory ads that are meant to be played one after the other
 * during an ad play marker
 */
public class AdQueue implements AdBreakBase, com.velmenix.pulse.m_2 {

    public static interface AdQueueListener {

    }

    public ManagedAd activeSpot;
    public ManagedAd preloadedSpot;

    public List<com.velmenix.pulse.a_2> adQueue;

    public int initialCount;
    public int remaining;

    public ArrayList<AdLoader> pendingLoaders;
    public AdQueueListener listener;
    public com.velmenix.pulse.l_2 context;

    public AdReporter reporter;
    public com.velmenix.pulse.p_2.b_2 adBreakType = com.velmenix.pulse.p_2.b_2.PREROLL;

    /**
     * Creates a loader for every ad and queues the ads that can be played.
     */
    public AdQueue(com.velmenix.pulse.l_2 context, ArrayList<com.velmenix.pulse.a_2> ads) {
        this.context = context;
        this.reporter = context.e();
        this.pendingLoaders = new ArrayList<AdLoader>();

        this.adQueue = new ArrayList<com.velmenix.pulse.a_2>();

        for (com.velmenix.pulse.a_2 adData : ads) {

            // Ads flagged v that are not standard spots get a loader but no queue entry. With
            // three input ads where only the middle one is such an ad, initialCount is 2 while
            // three loaders are pending.
            if (adData.v && adData.a != com.velmenix.pulse.a_2.a_3.STANDARD_SPOT) {
                // not queued, only loaded below
            } else {
                adQueue.add(adData);
            }

            pendingLoaders.add(new AdLoader(adData, context.a()));
        }

        // remaining starts equal to initialCount and is recomputed from the queue size after each
        // removal.
        this.remaining = this.initialCount = this.adQueue.size();
    }

    @Override
    public com.velmenix.pulse.p_2.b_2 a() {
        return this.adBreakType;
    }

    /**
     * Requires activeSpot to be set. It is cleared before playNext so no finished spot stays
     * active while the next loader is pending.
     */
    public void advance() {
        adQueue.remove(activeSpot.adData);
        remaining = adQueue.size();
        activeSpot = null;

        playNext();
    }

    public final void playNext() {
        if (pendingLoaders.size() > 0) {

            AdLoader loader = pendingLoaders.get(0);

            if (loader != null) {
                // The loader is taken off the list before waiting, so the next playNext call moves
                // on to the following loader instead of reusing it.
                pendingLoaders.remove(0);

                Logger.info("Waiting for third party ad to be loaded.");
                loader.whenReady(new AdLoader.AdLoadCallback() {
                    @Override
                    public void onReady(com.velmenix.pulse.a_2 adData) {
                        startAd(adData);
                    }
                });
            } else {
                if (listener != null) {
                    ((ManagedSession) listener).onAdBreakEnded();
                }
            }
        } else {
            if (listener != null) {
                ((ManagedSession) listener).onAdBreakEnded();
            }
        }
    }

    /**
     * Only standard spots are preloaded; other ad types are ignored here and are reported when
     * startAd reaches them.
     */
    public final void preloadNext(com.velmenix.pulse.a_2 adData) {
        if (adData.a.equals(com.velmenix.pulse.a_2.a_3.STANDARD_SPOT)) {
            preloadedSpot = new ManagedAd(this.context, adData);
            preloadedSpot.adBreak = this;

            if (listener != null) {
                if (((ManagedSession)listener).sessionListener != null) {
                    Logger.info("Pulse session signaled preload next ad.");
                    ((ManagedSession)listener).sessionListener.preloadNextAd(preloadedSpot);
                }
            }
        }
    }


    public final void startAd(com.velmenix.pulse.a_2 adData) {
        if (adData.a.equals(com.velmenix.pulse.a_2.a_3.STANDARD_SPOT)) {
            activeSpot = new ManagedAd(this.context, adData);
            activeSpot.adBreak = this;

            activeSpot.notifyAdPlaybackStart();
        } else {
            if (adData.a.equals(com.velmenix.pulse.a_2.a_3.INVENTORY)) {
                Logger.info("Inventory ad found.");
                reporter.reportEvent(com.velmenix.pulse.q_2.AD_NO_AD, adData);
                reporter.reportError(com.velmenix.pulse.q_2.a_2.NO_VAST_RESPONSE_ERROR, adData, adData.l);
            } else {
                Logger.info("Unsupported ad type found.");
                reporter.reportEvent(com.velmenix.pulse.q_2.AD_TYPE_NOT_SUPPORTED, adData);
                reporter.reportError(com.velmenix.pulse.q_2.a_2.AD_TYPE_NOT_SUPPORTED_ERROR, adData, adData.l);
            }
            // A non-spot ad is dropped from the queue after reporting, then playNext continues
            // with the next loader, so a run of unplayable ads is skipped in one chain of
            // callbacks.
            this.adQueue.remove(adData);
            remaining = adQueue.size();
            playNext();
        }
    }
}
