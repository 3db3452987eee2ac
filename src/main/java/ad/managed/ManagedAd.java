/*
 * Drives one linear ad through playback and sends its tracking events. The player calls adStarted,
 * then adPositionChanged repeatedly, then adFinished, or dispose to abandon the ad. Out-of-order
 * calls go to reportError, which forwards an illegal-operation error to the session reached
 * through handle. Each quartile event goes out at most once, counted by quartilesReached, and
 * adFinished sends whichever quartiles are still missing before completion. Near the end of the
 * media, the break behind handle is asked for its next third-party ad, so that ad can load ahead
 * of time.
 */
package ad.managed;

import app.text2.StringBuilders;
import creative.AdSlot;
import java.net.URL;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

/**
 * Moves one ad from BeforePlayback to DuringPlayback (adStarted) and then to Done (adFinished or dispose). A call
 * in the wrong state reports an illegal operation and leaves the state unchanged.
 */
public class ManagedAd implements com.velmenix.pulse.VideoAd {

    // Tracker used to report ad events.
    public AdTracker tracker;

    // Ad that is being managed.
    public com.velmenix.pulse.Ad ad;

    // Creative finders for the companions that have a linear creative.
    public List<Object> pendingCallbacks;

    // Reference to the host pulse instance.
    public com.velmenix.pulse.Pulse host;

    /**
     * First linear creative, captured at construction; currentMedia falls back to it once ad is
     * set to null by adFinished.
     */
    public AdSlot defaultMedia;

    // Counts how many quartile markers have been reached for this ad.
    public int quartilesReached;

    // Set once the next ad of the break has been asked for near the end of this ad.
    public Boolean waitingForThirdParty;

    /**
     * Reset in adStarted; adFinished reads its elapsed value to report time-based tracking.
     */
    public ElapsedTimer timer;

    public ManagedAdState state;
    /**
     * When set, it must be a ManagedAdBreak, because adPositionChanged, adFinished, reportError
     * and notifyStart cast it. dispose clears it, which stops error forwarding.
     */
    public AdHandle handle;

    public ManagedAd(com.velmenix.pulse.Pulse host, com.velmenix.pulse.Ad ad) {
        this.waitingForThirdParty = Boolean.valueOf(false);

        this.host = host;
        this.tracker = host.getDispatcher();
        this.ad = ad;
        // The ad must have at least one linear creative and it must be an AdSlot; otherwise get(0)
        // or the cast throws.
        this.defaultMedia = (AdSlot) ad.getLinearCreatives().get(0);

        this.timer = new ElapsedTimer();
        this.state = ManagedAdState.ManagedAdStateBeforePlayback;
        this.pendingCallbacks = new ArrayList<Object>();
        // Only companions for which a finder locates a linear creative are kept. A null mediaFiles
        // list leaves pendingCallbacks empty.
        List<MediaFile> companions = ad.mediaFiles;
        if (companions != null) {
            for(MediaFile companion : companions) {
                ManagedLinearCreativeFinder finder = new ManagedLinearCreativeFinder(this.host, this.ad, companion);
                if (finder.getFirstLinearCreative() != null) {
                    this.pendingCallbacks.add(finder);
                }
            }
        }
    }

    // Companions of the current media.
    @Override
    public List<com.velmenix.pulse.MediaFile> getMediaFiles() {
        // Wraps the media's list read-only without copying it, so later changes show through; a
        // null list makes unmodifiableList throw NullPointerException.
        return Collections.unmodifiableList(this.currentMedia().mediaFiles);
    }

    // Reports the playback position and tracks the quartiles reached.
    @Override
    public void adPositionChanged(float progress) {
        // Progress before adStarted, while paused or after finishing is reported as an illegal
        // operation and tracks nothing.
        if (this.state != ManagedAdState.ManagedAdStateDuringPlayback) {
            this.reportError("Did not expect ad to progress ");
        } else {
            AdSlot media = this.currentMedia();
            this.tracker.trackProgress(progress, media);
            // Lead time in seconds for asking the break for its next ad, read through the ad's
            // slot; zero or less turns the preload step off.
            float prerollDuration = this.ad.slot.lastItem.container.timeToPreloadNextAd;
            float mediaDuration = media.duration;
            // A zero or negative duration skips both the quartile and preload checks. Without this
            // guard, every threshold would be zero and would fire on the first update.
            if (mediaDuration > 0.0F) {
                // Thresholds are checked from the highest quartile down, and at most one event is
                // sent per call. For a 20 s ad reporting 16 before any quartile, only the third
                // quartile is sent (16 >= 15) and the count jumps to 3. Because the count is then
                // 3, adFinished does not send the first quartile or midpoint for this ad.
                if ((double)progress >= 0.75D * (double)mediaDuration && this.quartilesReached < 3) {
                    if (this.isMuted()) {
                        com.velmenix.pulse.ViewabilitySession.getCurrent().volumeChanged();
                        throw null;
                    }
                    this.tracker.trackEvent(EventType.CREATIVE_THIRD_QUARTILE, media);

                    this.quartilesReached = 3;
                } else if ((double)progress >= 0.5D * (double)mediaDuration && this.quartilesReached < 2) {
                    if (this.isMuted()) {
                        com.velmenix.pulse.ViewabilitySession.getCurrent().volumeChanged();
                        throw null;
                    }
                    this.tracker.trackEvent(EventType.CREATIVE_MID_POINT, media);

                    this.quartilesReached = 2;
                } else if ((double)progress >= 0.25D * (double)mediaDuration && this.quartilesReached < 1) {
                    if (this.isMuted()) {
                        com.velmenix.pulse.ViewabilitySession.getCurrent().volumeChanged();
                        throw null;
                    }
                    this.tracker.trackEvent(EventType.CREATIVE_FIRST_QUARTILE, media);

                    this.quartilesReached = 1;
                }

                // Fires when progress enters the last prerollDuration seconds; for example, 30 s
                // media with a 5 s lead triggers at 25. With a handle present,
                // waitingForThirdParty is set first, so later updates skip this block.
                if (prerollDuration > 0.0F && progress >= mediaDuration - prerollDuration && !this.waitingForThirdParty.booleanValue()) {
                    if (this.handle != null) {
                        this.waitingForThirdParty = Boolean.TRUE;
                        final ManagedAdBreak adBreak = (ManagedAdBreak)this.handle;
                        // Only the first pending loader is consulted. If it is null, the break
                        // listener (cast to ManagedSession) gets onAdBreakEnded instead, and an
                        // empty list does nothing.
                        if (adBreak.pendingLoaders.size() > 0) {
                            ThirdPartyRequest next = adBreak.pendingLoaders.get(0);
                            if (next != null) {
                                PulseUtils.logDebug("Waiting for third party ad to be loaded.");
                                // The forwarder runs once the loader's request completes, or
                                // immediately if its ad is already available.
                                next.whenReady(new ManagedAdLoadedForwarder(adBreak));
                            } else {
                                ManagedAdBreak.AdBreakListener listener = adBreak.listener;
                                if (listener != null) {
                                    ((ManagedSession) listener).onAdBreakEnded();
                                }
                            }
                        }
                    }
                }
            }

        }
    }

    // Called when the ad starts playing.
    @Override
    public void adStarted() {
        if (this.state != ManagedAdState.ManagedAdStateBeforePlayback) {
            this.reportError("Did not expect ad to start playing ");
        } else {
            // The state changes before any start event is sent, so a repeated adStarted() reports an error
            // instead of a second impression.
            this.state = ManagedAdState.ManagedAdStateDuringPlayback;
            PulseUtils.logDebug("Ad started playing.");
            AdSlot media = this.currentMedia();
            // Impression-level events are tracked against the ad itself, while creative events use
            // the current media.
            this.tracker.trackEvent(EventType.AD_IMPRESSION, this.ad);
            if (com.velmenix.pulse.ViewabilitySession.getCurrent() != null) {
                com.velmenix.pulse.ViewabilitySession.getCurrent().impressionOccurred();
            }

            this.tracker.trackEvent(EventType.AD_IMPRESSION_VIEW_UNDETERMINED, this.ad);
            this.tracker.trackEvent(EventType.CREATIVE_VIEW, this.currentMedia());
            this.tracker.trackEvent(EventType.CREATIVE_START, this.currentMedia());
            if (this.isMuted()) {
                PulseUtils.logDebug("Volume is set to " + 1.0F);
                com.velmenix.pulse.ViewabilitySession.getCurrent().volumeChanged();
                float duration = media.duration;
                throw null;
            }

            // The quartile count and timer restart at each successful start, so adFinished
            // measures time from this point.
            this.quartilesReached = 0;
            this.timer.reset();
        }
    }

    // Called when the ad finishes playing.
    @Override
    public void adFinished() {
        if (this.state != ManagedAdState.ManagedAdStateDuringPlayback) {
            this.reportError("Did not expect ad to finish playing ");
        } else {
            PulseUtils.logDebug("Ad finished playing.");
            // Only media with a positive duration get catch-up quartile events; a zero duration
            // skips them but still sends complete.
            if (this.currentMedia().duration > 0.0F) {
                AdSlot media = this.currentMedia();
                // Sends every quartile not yet reported, in order. With quartilesReached at 1,
                // midpoint and third quartile go out and the count becomes 3.
                if (this.quartilesReached == 0) {
                    if (this.isMuted()) {
                        com.velmenix.pulse.ViewabilitySession.getCurrent().volumeChanged();
                        throw null;
                    }
                    this.tracker.trackEvent(EventType.CREATIVE_FIRST_QUARTILE, media);
                    this.tracker.trackEvent(EventType.CREATIVE_MID_POINT, media);
                    this.tracker.trackEvent(EventType.CREATIVE_THIRD_QUARTILE, media);

                    this.quartilesReached = 3;
                } else if (this.quartilesReached == 1) {
                    if (this.isMuted()) {
                        com.velmenix.pulse.ViewabilitySession.getCurrent().volumeChanged();
                        throw null;
                    }
                    this.tracker.trackEvent(EventType.CREATIVE_MID_POINT, media);
                    this.tracker.trackEvent(EventType.CREATIVE_THIRD_QUARTILE, media);

                    this.quartilesReached = 3;
                } else if (this.quartilesReached == 2) {
                    if (this.isMuted()) {
                        com.velmenix.pulse.ViewabilitySession.getCurrent().volumeChanged();
                        throw null;
                    }
                    this.tracker.trackEvent(EventType.CREATIVE_THIRD_QUARTILE, media);

                    this.quartilesReached = 3;
                }
            }

            if (this.isMuted()) {
                com.velmenix.pulse.ViewabilitySession.getCurrent().volumeChanged();
                throw null;
            }
            this.tracker.trackEvent(EventType.CREATIVE_COMPLETE, this.currentMedia());

            // The time URLs receive elapsed time divided by 1000, so an elapsed value of 15000
            // reports 15.0. These calls also use the media before ad is nulled below.
            this.host.updateTimestamp(Calendar.getInstance());
            this.tracker.trackTimeUrls(this.timer.getElapsed() / 1000.0F, this.currentMedia());
            // The state becomes Done before the break is told the ad completed, so any call back
            // into this ad during that notice is rejected.
            this.state = ManagedAdState.ManagedAdStateDone;
            if (this.handle != null) {
                ((ManagedAdBreak)this.handle).onCurrentAdCompleted();
            }

            // With ad null, currentMedia returns defaultMedia from now on, and the companion
            // finders are dropped.
            this.ad = null;
            this.pendingCallbacks.clear();
        }
    }

    // URL of the current media.
    @Override
    public URL getInteractiveUrl() {
        return this.currentMedia().url;
    }

    /**
     * Uses the ad's first linear creative while ad is set, otherwise the creative captured at
     * construction.
     */
    public AdSlot currentMedia() {
        return this.ad != null && (AdSlot) this.ad.getLinearCreatives().get(0) != null ? (AdSlot) this.ad.getLinearCreatives().get(0) : this.defaultMedia;
    }

    /**
     * Builds the message from the caller's prefix plus a suffix for the current state. For
     * example, adStarted while playing gives "Did not expect ad to start playing while ad is
     * playing.". Without a handle or a break listener, the error is built and dropped.
     */
    public final void reportError(String disallow) {
        StringBuilder s = StringBuilders.newStringBuilder(disallow);
        String suffix = "";
        switch(this.state) {
            case ManagedAdStateBeforePlayback:
                suffix = "while waiting for ad to start.";
                break;
            case ManagedAdStateDuringPlayback:
                suffix = "while ad is playing.";
                break;
            case ManagedAdStateDuringPlaybackPaused:
                suffix = "while ad is paused.";
                break;
            case ManagedAdStateDone:
                suffix = "after ad completed.";
                break;
        }

        com.velmenix.pulse.Error error = new com.velmenix.pulse.Error(s.append(suffix).toString());
        if (this.handle != null) {
            ManagedAdBreak adBreak = (ManagedAdBreak)this.handle;
            if (adBreak.listener != null) {
                ((ManagedSession) adBreak.listener).onIllegalOperation(error);
            }
        }

    }

    /**
     * Notifies the current viewability session of a volume change when one exists, then returns
     * false in every case.
     */
    public final boolean isMuted() {
        if (com.velmenix.pulse.ViewabilitySession.getCurrent() != null) {
            com.velmenix.pulse.ViewabilitySession.getCurrent().volumeChanged();
        }
        return false;
    }

    /**
     * Passes this ad and its minDuration to the session's listener to begin playback. Nothing
     * happens without a handle, a break listener or a session listener; the break listener is cast
     * to ManagedSession.
     */
    public void notifyStart() {
        if (this.handle != null) {
            float minDuration = this.ad.minDuration;
            ManagedAdBreak.AdBreakListener listener = ((ManagedAdBreak)this.handle).listener;
            if (listener != null) {
                ManagedSession session = (ManagedSession) listener;
                if (session.sessionListener != null) {
                    PulseUtils.logDebug("Pulse session signaled start ad playback.");
                    session.sessionListener.startAdPlayback(this, minDuration);
                }
            }
        }

    }

    /**
     * Clears the handle first, so later illegal calls are no longer forwarded. A close event goes
     * out only if playback had started and not finished. Once adFinished has nulled ad, the state
     * is left as it was.
     */
    public void dispose() {
        this.handle = null;
        if (this.ad != null) {
            if (this.state == ManagedAdState.ManagedAdStateDuringPlayback || this.state == ManagedAdState.ManagedAdStateDuringPlaybackPaused) {
                this.tracker.trackEvent(EventType.CREATIVE_CLOSE, this.currentMedia());
            }

            this.state = ManagedAdState.ManagedAdStateDone;
        }

    }

    public enum ManagedAdState {
        ManagedAdStateBeforePlayback,
        ManagedAdStateDuringPlayback,
        ManagedAdStateDuringPlaybackPaused,
        ManagedAdStateDone;
    }
}
