/*
 * Drives one linear ad through start, progress and completion for the player, and reports tracking
 * events for it. c() moves the ad from before playback into playback. b() fires quartile events as
 * the playhead advances and, near the end, asks the queue's next loader to finish loading. d()
 * reports any quartiles not yet sent, reports completion and advances the owning AdQueue. Calls
 * made out of order are not acted on; they are reported to the session as illegal state. After
 * completion or endAd the ad data is dropped, and creative lookups fall back to the first creative
 * captured at construction.
 */
package app.ads.distributor;

import api.LinearCreative;
import com.velmenix.pulse.a_2;
import com.velmenix.pulse.e_2;
import com.velmenix.pulse.h_2;
import com.velmenix.pulse.i_2;
import com.velmenix.pulse.l_2;
import com.velmenix.pulse.n_2;
import java.net.URL;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import util.MessageBuilder;

public class ManagedAd implements n_2 {

    public enum AdState {
        ManagedAdStateBeforePlayback,
        ManagedAdStateDuringPlayback,
        ManagedAdStateDuringPlaybackPaused,
        ManagedAdStateDone
    }

    public a_2 adData;
    public AdState state;
    /**
     * Highest quartile already reported: 0 none, 1 first quartile, 2 midpoint, 3 third quartile.
     */
    public int quartilesFired;
    public Stopwatch stopwatch;
    public l_2 session;
    public AdBreakBase adBreak;
    public AdReporter tracker;
    public LinearCreative fallbackInfo;
    /**
     * Latches on the first progress update inside the end-of-ad window while a queue is attached,
     * so that check runs at most once.
     */
    public Boolean thirdPartyRequested = false;
    public List<Object> trackers;

    public ManagedAd(l_2 pulseSession, a_2 ad) {
        session = pulseSession;
        tracker = pulseSession.e();
        adData = ad;
        // Kept so that currentInfo still has a creative after d() sets adData to null.
        fallbackInfo = (LinearCreative) ad.b().get(0);
        stopwatch = new Stopwatch();
        state = AdState.ManagedAdStateBeforePlayback;
        trackers = new ArrayList<Object>();
        if (ad.h != null){
            for (AdMediaInfo file: ad.h) {
                VastResponseHolder holder = new VastResponseHolder(session, adData, file);
                // Only media entries for which a VAST ad can be found get a tracker holder.
                if (holder.findVastAd() != null){
                    trackers.add(holder);
                }
            }
        }
    }

    @Override
    public List<h_2> a()
    {
        // The list is a read-only wrapper over the current creative's media files, so later
        // changes to that list still show through.
        return Collections.unmodifiableList(currentInfo().mediaFiles);
    }

    @Override
    public void b(float playheadTime)
    {
        if (state != AdState.ManagedAdStateDuringPlayback)
        {
            reportIllegalState("Did not expect ad to progress ");
            return;
        }

        LinearCreative info = currentInfo();
        tracker.reportProgress(playheadTime, info);

        // Offset before the end of the ad, in playhead units, at which the next queued ad is asked
        // to load; zero or less disables that step.
        float thirdPartyTriggerOffset = adData.i.b.c.f;

        // A duration of zero or less disables both the quartile events and the end-of-ad trigger.
        if (info.duration > 0)
        {
            double adDuration = info.duration;
            // Checks run from the highest quartile down, and at most one event fires per call.
            // With duration 20 and playhead 16, 16 >= 15 fires THIRD_QUARTILE and sets the count
            // to 3, so first quartile and midpoint are not reported on later calls or in d().
            if (playheadTime >= 0.75 * adDuration && quartilesFired < 3)
            {
                if (resetPlaybackTimer())
                {
                    i_2.c().b();
                    throw null;
                }
                tracker.report(AdEvent.THIRD_QUARTILE, info);
                quartilesFired = 3;
            }
            else if (playheadTime >= 0.5 * adDuration && quartilesFired < 2)
            {
                if (resetPlaybackTimer())
                {
                    i_2.c().b();
                    throw null;
                }
                tracker.report(AdEvent.MIDPOINT, info);
                quartilesFired = 2;
            }
            else if (playheadTime >= 0.25 * adDuration && quartilesFired < 1)
            {
                if (resetPlaybackTimer())
                {
                    i_2.c().b();
                    throw null;
                }
                tracker.report(AdEvent.FIRST_QUARTILE, info);
                quartilesFired = 1;
            }

            // Near the end of this ad, make sure the next queued ad is loaded.
            if (thirdPartyTriggerOffset > 0)
            {
                // With duration 30 and offset 5 this holds from playhead 25 onward.
                if (playheadTime >= info.duration - thirdPartyTriggerOffset)
                {
                    if (!thirdPartyRequested && adBreak != null)
                    {
                        thirdPartyRequested = true;
                        // The cast assumes the break is an AdQueue. Only the head loader is
                        // awaited; a null head entry ends the break through the session instead.
                        AdQueue queue = (AdQueue)adBreak;
                        if (queue.pendingLoaders.size() > 0)
                        {
                            AdLoader loader = queue.pendingLoaders.get(0);
                            if (loader != null)
                            {
                                Logger.info("Waiting for third party ad to be loaded.");
                                loader.whenReady(new AdReadyCallback(queue));
                            }
                            else
                            {
                                AdQueue.AdQueueListener listener = queue.listener;
                                if (listener != null)
                                {
                                    ((ManagedSession)listener).onAdBreakEnded();
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void c()
    {
        // Only a fresh ad may start; a second start, or a start after completion, is reported and
        // not acted on.
        if (state != AdState.ManagedAdStateBeforePlayback)
        {
            reportIllegalState("Did not expect ad to start playing ");
        }
        else
        {
            state = AdState.ManagedAdStateDuringPlayback;
            Logger.info("Ad started playing.");

            LinearCreative info = currentInfo();
            // AD_START and IMPRESSION are reported with the ad itself, and the other two with its
            // current creative.
            tracker.report(AdEvent.AD_START, adData);

            if (i_2.c() != null)
            {
                i_2.c().a();
            }

            tracker.report(AdEvent.IMPRESSION, adData);
            tracker.report(AdEvent.CREATIVE_VIEW, currentInfo());
            tracker.report(AdEvent.AD_PLAYING, currentInfo());

            if (resetPlaybackTimer())
            {
                Logger.info("Volume is set to " + 1.0F);
                i_2.c().b();
                throw null;
            }

            // reset() also starts the stopwatch, so playback time is measured from after the start
            // events.
            quartilesFired = 0;
            stopwatch.reset();
        }
    }

    @Override
    public void d()
    {

        // Completion is accepted only while playing; a paused or finished ad is reported instead.
        if (state != AdState.ManagedAdStateDuringPlayback)
        {
            reportIllegalState("Did not expect ad to finish playing ");
            return;
        }
        Logger.info("Ad finished playing.");

        if (currentInfo().duration > 0)
        {
            LinearCreative info = currentInfo();
            // Quartiles not yet sent are reported in order before COMPLETE. With quartilesFired 1,
            // MIDPOINT and THIRD_QUARTILE are sent here.
            if (quartilesFired == 0)
            {
                if (resetPlaybackTimer())
                {
                    i_2.c().b();
                    throw null;
                }
                tracker.report(AdEvent.FIRST_QUARTILE, info);
                tracker.report(AdEvent.MIDPOINT, info);
                tracker.report(AdEvent.THIRD_QUARTILE, info);
                quartilesFired = 3;
            }
            else if (quartilesFired == 1)
            {
                if (resetPlaybackTimer())
                {
                    i_2.c().b();
                    throw null;
                }
                tracker.report(AdEvent.MIDPOINT, info);
                tracker.report(AdEvent.THIRD_QUARTILE, info);
                quartilesFired = 3;
            }
            else if (quartilesFired == 2)
            {
                if (resetPlaybackTimer())
                {
                    i_2.c().b();
                    throw null;
                }
                tracker.report(AdEvent.THIRD_QUARTILE, info);
                quartilesFired = 3;
            }
        }
        if (resetPlaybackTimer())
        {
            i_2.c().b();
            throw null;
        }
        tracker.report(AdEvent.COMPLETE, currentInfo());

        session.c(Calendar.getInstance());
        // Stopwatch milliseconds are sent as seconds: 15300 ms gives 15.3.
        tracker.reportPlaybackTime(stopwatch.elapsedMillis() / (float)1000, currentInfo());

        state = AdState.ManagedAdStateDone;
        // The queue is advanced before the ad data is cleared, and the cast assumes an AdQueue.
        if (adBreak != null)
        {
            ((AdQueue)adBreak).advance();
        }
        // From here on, currentInfo returns fallbackInfo.
        adData = null;
        trackers.clear();
    }

    @Override
    public URL e()
    {
        return currentInfo().url;
    }

    /**
     * Returns the first creative of the ad data while that data is present, otherwise the creative
     * captured in the constructor.
     */
    public LinearCreative currentInfo()
    {
        if (adData != null && (LinearCreative) adData.b().get(0) != null)
        {
            return (LinearCreative) adData.b().get(0);
        }
        else
        {
            return fallbackInfo;
        }
    }

    /**
     * The caller's message ends in a space and the state clause completes it, e.g. "Did not expect
     * ad to progress while ad is paused." The error reaches the session only while the ad is
     * attached to a queue that has a listener; otherwise it is dropped.
     */
    public final void reportIllegalState(String message)
    {
        StringBuilder builder = MessageBuilder.create(message);
        switch (state) {
            case ManagedAdStateBeforePlayback:
                builder.append("while waiting for ad to start.");
                break;
            case ManagedAdStateDuringPlayback:
                builder.append("while ad is playing.");
                break;
            case ManagedAdStateDuringPlaybackPaused:
                builder.append("while ad is paused.");
                break;
            case ManagedAdStateDone:
                builder.append("after ad completed.");
                break;
            default:
                builder.append("");
                break;
        }

        e_2 error = new e_2(builder.toString());
        if (adBreak != null && ((AdQueue)adBreak).listener != null)
        {
            ((ManagedSession)((AdQueue)adBreak).listener).reportError(error);
        }
    }

    /**
     * Invokes b() on the i_2.c() instance when one exists, so every quartile and completion report
     * in b() and d() reaches it.
     */
    public final boolean resetPlaybackTimer()
    {
        boolean result = false;
        if (i_2.c() != null) {
            i_2.c().b();
        }
        return result;
    }

    /**
     * Hands this ad and its skip offset, read from adData.k, to the session listener; nothing
     * happens unless the ad sits in a queue whose listener session has a session listener.
     */
    public void notifyAdPlaybackStart()
    {
        if (adBreak != null)
        {
            float skipOffset = adData.k;
            AdQueue.AdQueueListener listener = ((AdQueue)adBreak).listener;
            if (listener != null)
            {
                ManagedSession managedSession = (ManagedSession)listener;
                if (managedSession.sessionListener != null)
                {
                    Logger.info("Pulse session signaled start ad playback.");
                    managedSession.sessionListener.startAdPlayback(this, skipOffset);
                }
            }
        }
    }

    /**
     * Clearing adBreak first means later player calls on this ad neither advance the queue nor
     * reach the session: a d() after endAd finds state Done, and its illegal-state error is
     * dropped. AD_STOPPED is reported only if playback had begun. An ad that already completed has
     * null data and keeps its state.
     */
    public void endAd()
    {
        adBreak = null;
        if (adData != null)
        {
            if (state == AdState.ManagedAdStateDuringPlayback || state == AdState.ManagedAdStateDuringPlaybackPaused)
            {
                tracker.report(AdEvent.AD_STOPPED, currentInfo());
            }
            state = AdState.ManagedAdStateDone;
        }
    }




}
