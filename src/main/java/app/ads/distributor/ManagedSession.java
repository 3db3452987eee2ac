/*
 * Coordinates a content session with its ad breaks. The player's callbacks move SessionState
 * between waiting, content playback, pause and ad break. The ad policy, cast to AdPolicyImpl,
 * decides at start, on each progress update and at content end whether an AdQueue should play. The
 * constructor starts loading the ad session at once; if that load is still pending when the
 * session starts, playback begins from the load's callback instead. Further ad-session requests,
 * such as pause ads, wait in pendingRequests and are served from the head through
 * startNextRequest, which the response listeners call again when a request finishes. Callbacks
 * that arrive out of order are reported to the session listener rather than applied.
 */
package app.ads.distributor;

import api.AdSlot;
import api.PlaybackListener;
import api.SessionListener;
import com.velmenix.pulse.b_2;
import com.velmenix.pulse.d_2;
import com.velmenix.pulse.e_2;
import com.velmenix.pulse.j_2;
import com.velmenix.pulse.l_2;
import com.velmenix.pulse.o_2;
import com.velmenix.pulse.p_2;
import java.util.ArrayList;
import java.util.Collections;
import util.MessageBuilder;

public class ManagedSession implements PlaybackListener, AdQueue.AdQueueListener
{

    public enum ContentState
    {
        ContentStatePre,
        ContentStateMid,
        ContentStatePost
    }

    public enum SessionState
    {
        ManagedSessionStateBeforeStart,
        ManagedSessionStateWaiting,
        ManagedSessionStateBeforeContentPlayback,
        ManagedSessionStateDuringContentPlayback,
        ManagedSessionStateDuringContentPause,
        ManagedSessionStateDuringAdBreak,
        ManagedSessionStateDone
    }

    public b_2 adProvider;
    public l_2 session;
    public Session contentInfo;
    /**
     * Holds the initial content and params; requestPauseAd reuses them for pause-ad requests.
     */
    public BreakRequest firstRequest;
    /**
     * The request in flight, if any; onSessionStarted waits while the initial one is set, and
     * onSessionStopped cancels it.
     */
    public o_2 pendingRequest;
    public ArrayList<BreakRequest> pendingRequests;
    public SessionListener sessionListener;
    public SessionState state;
    public ContentState contentState;
    /**
     * Compared by identity in the response listeners, so a cancellation is not treated as a load
     * failure.
     */
    public e_2 cancelledError;
    public AdQueue adBreak;
    public AdBreakPolicy adPolicy;
    public AdReporter eventDispatcher;
    public PlaybackProgress playhead;
    /**
     * Latches on the first failed load. Afterwards no initial load is started again, and new
     * requests are not kept as pending.
     */
    public boolean loadFailed;
    /**
     * Present while a pause request is held; resuming content consults its d flag.
     */
    public j_2 pauseRequest;
    public boolean pauseAdAllowed;

    public ManagedSession(l_2 pulseSession, d_2 content, p_2 params, AdBreakPolicy adBreakPolicy)
    {
        contentState = ContentState.ContentStatePre;
        state = SessionState.ManagedSessionStateBeforeStart;
        pauseAdAllowed = false;
        loadFailed = false;

        session = pulseSession;
        adProvider = pulseSession.a();
        eventDispatcher = pulseSession.e();
        playhead = new PlaybackProgress();
        adPolicy = adBreakPolicy;
        cancelledError = new e_2("SessionCancelled");
        state = SessionState.ManagedSessionStateBeforeStart;
        pendingRequests = new ArrayList<BreakRequest>();

        BreakRequest.RequestType type = BreakRequest.RequestType.PAUSE_AD_EXTENSION;
        // Runs after every field is set, since its callbacks use adPolicy, cancelledError and
        // pendingRequests.
        startInitialLoad(content, params);
    }

    /**
     * Static entry used by SessionAdListener to serve the next queued request.
     */
    public static void onRequestDone(ManagedSession manager) {
        manager.startNextRequest();
    }

    @Override
    public void onContentStarted()
    {
        // Content may start only after the session has told the player to start it, or while it is
        // paused.
        if (state != SessionState.ManagedSessionStateBeforeContentPlayback && state != SessionState.ManagedSessionStateDuringContentPause)
        {
            reportIllegalOperation("Did not expect content to start playing ");
            return;
        }

        if (state == SessionState.ManagedSessionStateBeforeContentPlayback)
        {
            state = SessionState.ManagedSessionStateDuringContentPlayback;

            // CONTENT_START is reported only on the first start; later starts after ad breaks find
            // the content state already Mid.
            if (contentState == ContentState.ContentStatePre)
            {
                if (contentInfo != null)
                {
                    eventDispatcher.report(AdEvent.CONTENT_START, contentInfo);
                }
                contentState = ContentState.ContentStateMid;
            }
        }
        else if (state == SessionState.ManagedSessionStateDuringContentPause)
        {
            state = SessionState.ManagedSessionStateDuringContentPlayback;
            // On resume, a pause request flagged d is dropped and replaced; with none held, a new
            // one is requested if pause ads are allowed.
            if (pauseRequest != null)
            {
                if (pauseRequest.d)
                {
                    resetPause();
                }
            }
            else if (pauseAdAllowed)
            {
                requestPauseAd();
            }
        }
    }

    @Override
    public void onSessionStarted(SessionListener listener)
    {
        // The listener is stored before the state check, so a repeated start still receives the
        // illegal-operation report.
        sessionListener = listener;
        if (state != SessionState.ManagedSessionStateBeforeStart)
        {
            reportIllegalOperation("Did not expect to session start after session has already started.");
            return;
        }
        Logger.info("Pulse session started.");

        // While the initial load is pending, playback is deferred to the load's callback, which
        // checks for Waiting.
        if (pendingRequest != null)
        {
            state = SessionState.ManagedSessionStateWaiting;
        }
        else
        {
            beginPlayback();
        }
    }

    @Override
    public void onSessionStopped()
    {
        Logger.info("Pulse session stopped.");

        if (adBreak != null)
        {
            // The queue loses its listener before the active ad ends, so the queue no longer
            // reports back to this session; the break is then ended directly.
            adBreak.listener = null;
            if (adBreak.activeSpot != null)
            {
                adBreak.activeSpot.endAd();
            }
            // onAdBreakEnded may still call the listener's startContentPlayback or sessionEnded
            // before the listener is cleared below, and the state set there is overwritten with
            // Done.
            onAdBreakEnded();
        }

        resetPause();
        if (pendingRequest != null)
        {
            // Cancelling with cancelledError leaves loadFailed unchanged in the listeners.
            pendingRequest.a(cancelledError);
        }
        sessionListener = null;
        state = SessionState.ManagedSessionStateDone;
    }

    @Override
    public void onContentProgress(float time)
    {
        if (state != SessionState.ManagedSessionStateDuringContentPlayback)
        {
            reportIllegalOperation("Did not expect content to progress ");
            return;
        }

        // Both the previous and the current progress are kept for the policy's lookup.
        playhead.previousProgress = playhead.progress;
        playhead.progress = time;
        playhead.playhead = session.d();

        AdQueue adQueue = ((AdPolicyImpl)adPolicy).getAdBreakForProgress(playhead);
        if (adQueue != null)
        {
            startAdBreak(adQueue);
        }
    }

    @Override
    public void onContentEnded()
    {
        if (state != SessionState.ManagedSessionStateDuringContentPlayback)
        {
            reportIllegalOperation("Did not expect content to finish playing ");
            return;
        }

        // Set before looking up a post-roll, so that onAdBreakEnded ends the session after that
        // break.
        contentState = ContentState.ContentStatePost;
        playhead.playhead = session.d();

        AdQueue queue = ((AdPolicyImpl)adPolicy).getAdBreakForContentEnd(playhead);
        if (queue != null)
        {
            startAdBreak(queue);
        }
        else
        {
            endSession();
        }
    }

    public final void endSession()
    {
        state = SessionState.ManagedSessionStateDone;
        Logger.info("Pulse session signaled session ended.");
        if (sessionListener != null)
        {
            sessionListener.sessionEnded();
        }
    }

    public final void startInitialLoad(d_2 content, p_2 params)
    {
        contentInfo = null;
        firstRequest = new BreakRequest();
        firstRequest.append(new BreakRequest(content, params, BreakRequest.RequestType.PAUSE_AD_EXTENSION, null));

        b_2.b_3 listener = new b_2.b_3()
        {
            @Override
            public void a(e_2 error)
            {
                // A cancellation skips the failure handling but still serves the next queued
                // request.
                if (error != cancelledError)
                {
                    loadFailed = true;
                    pendingRequest = null;
                    // If the player already started the session, playback proceeds now; with no
                    // session, beginPlayback starts content without an ad break.
                    if (state == SessionState.ManagedSessionStateWaiting)
                    {
                        beginPlayback();
                    }
                }
                startNextRequest();
            }

            @Override
            public void b(Session session)
            {
                pendingRequest = null;
                // The session is stored and handed to the policy before playback begins, so the
                // start-of-content break lookup can use it.
                contentInfo = session;
                ((AdPolicyImpl)adPolicy).onSessionReceived(session);

                if (state == SessionState.ManagedSessionStateWaiting)
                {
                    beginPlayback();
                }
                startNextRequest();
            }
        };

        // A session already delivered to the requester is used instead of a new request.
        SessionRequest request = new SessionRequest(adProvider.e);
        // The preloaded session is consumed and cleared, so a later initial load sends a real
        // request.
        Session preloadedSession = adProvider.a;
        if (preloadedSession != null)
        {
            request.response = new SessionResponse(preloadedSession, listener, request.handler, true);
            adProvider.a = null;
        }
        else
        {
            request.requestSession(adProvider.b, adProvider.c, adProvider.d, null, content, params, null, listener);
        }
        pendingRequest = request;
        // Once any load has failed, the new request is not kept as pending.
        if (loadFailed)
        {
            pendingRequest = null;
        }
    }

    public void enqueueRequest(d_2 content, p_2 params, BreakRequest.RequestType type, AdSlot parentSpot)
    {
        // The request is wrapped the same way as the initial one, and entries are served in
        // arrival order.
        BreakRequest newRequest = new BreakRequest();
        newRequest.append(new BreakRequest(content, params, type, parentSpot));
        pendingRequests.add(newRequest);
        startNextRequest();
    }

    public final void reportIllegalOperation(String message)
    {
        StringBuilder builder = MessageBuilder.create(message);

        switch (state) {
            case ManagedSessionStateBeforeStart:
                builder.append("before starting a content session.");
                break;
            case ManagedSessionStateWaiting:
                builder.append("while waiting for the session response from the server.");
                break;
            case ManagedSessionStateBeforeContentPlayback:
                builder.append("while waiting for content to start.");
                break;
            case ManagedSessionStateDuringContentPlayback:
                builder.append("while content is playing.");
                break;
            case ManagedSessionStateDuringContentPause:
                builder.append("While content is paused.");
                break;
            case ManagedSessionStateDuringAdBreak:
                builder.append("while inside an ad break");
                break;
            case ManagedSessionStateDone:
                builder.append("after session completed.");
                break;
            default:
                builder.append(state.toString());
                break;
        }

        String logMessage = builder.toString();
        // The error carries the e_2 codes b_2.a and a_2.o with the composed message; it is logged
        // even when no listener is set.
        e_2 error = new e_2(e_2.b_2.a, e_2.a_2.o, logMessage);
        Logger.info("Illegal operation occurred: " + logMessage);

        if (sessionListener != null)
        {
            sessionListener.illegalOperationOccurred(error);
        }
    }

    public final void startAdBreak(AdQueue adQueue)
    {
        // The queue's listener is set so that its ads can report back through onAdBreakEnded and
        // reportError.
        state = SessionState.ManagedSessionStateDuringAdBreak;
        adBreak = adQueue;
        adQueue.listener = this;
        // Every loader in the break is asked to load up front; each one skips the request if its
        // ad is ready or already loading.
        for (AdLoader adloader : adQueue.pendingLoaders)
        {
            adloader.requestThirdParty();
        }
        Logger.info("Pulse session signaled ad break start.");
        if (sessionListener != null)
        {
            sessionListener.startAdBreak(adQueue);
        }

        // Checked again because the listener's startAdBreak may end the break, for example by
        // stopping the session, which clears adBreak.
        if (adBreak != null)
        {
            adBreak.playNext();
        }
    }

    public void onAdBreakEnded()
    {
        adBreak = null;
        // After a post-roll the session ends; otherwise the player is told to resume content.
        if (contentState != ContentState.ContentStatePost)
        {
            notifyContentStart();
        }
        else
        {
            endSession();
        }
    }

    /**
     * Serves the head entry. With no session yet and no failed load, it starts the initial load from
     * that entry and leaves it queued. Once the session has ended, entries stay queued and nothing
     * is requested.
     */
    public final void startNextRequest()
    {
        if (pendingRequests.isEmpty())
        {
            return;
        }

        BreakRequest nextRequest = pendingRequests.get(0);
        // With a session in hand, the head entry becomes an ad request for that session. The
        // request is answered through SessionAdListener, which calls back here when done.
        if (contentInfo != null)
        {
            if (!contentInfo.ended)
            {
                pendingRequests.remove(0);
                pendingRequest = adProvider.b(contentInfo, nextRequest.content, nextRequest.params, new SessionAdListener(this, nextRequest));
                if (loadFailed)
                {
                    pendingRequest = null;
                }
            }
        }
        else if (!loadFailed)
        {
            startInitialLoad(nextRequest.content, nextRequest.params);
        }
    }

    public void requestPauseAd()
    {
        if (pauseAdAllowed)
        {
            p_2 requestParams = new p_2();
            p_2 firstParams = firstRequest.params;
            // The first request's params object itself is reused when present, so the three
            // setters also change firstRequest.params. S and X get empty lists, and R gets a list
            // holding only ON_PAUSE.
            if (firstParams != null)
            {
                requestParams = firstParams;
            }

            requestParams.S(new ArrayList<>());
            requestParams.X(new ArrayList<>());
            requestParams.R(new ArrayList<>(Collections.singletonList(p_2.c_2.ON_PAUSE)));

            enqueueRequest(firstRequest.content, requestParams, BreakRequest.RequestType.PAUSE_AD_EXTENSION, null);
        }
    }

    public final void notifyContentStart()
    {
        Logger.info("Pulse session signaled content start.");
        // Moving to BeforeContentPlayback is what lets the player's next onContentStarted be
        // accepted.
        state = SessionState.ManagedSessionStateBeforeContentPlayback;

        if (sessionListener != null)
        {
            sessionListener.startContentPlayback();
        }
    }

    public final void beginPlayback()
    {
        // With no session, as after a failed load, content starts without a pre-roll lookup.
        if (contentInfo != null)
        {
            playhead.playhead = session.d();
            AdQueue adQueue = ((AdPolicyImpl)adPolicy).getAdBreakForStart(playhead);
            if (adQueue != null)
            {
                startAdBreak(adQueue);
            }
            else
            {
                notifyContentStart();
            }
        }
        else
        {
            notifyContentStart();
        }
    }

    public final void resetPause()
    {
        // Acts only when a pause request is held: the request is dropped and a fresh pause ad is
        // requested, which happens only if pause ads are allowed.
        if (pauseRequest != null)
        {
            releasePauseRequest();
            requestPauseAd();
        }
    }

    /**
     * Forwards errors from ads in the break to the same listener method, without logging them.
     */
    public void reportError(e_2 error)
    {
        if (sessionListener != null)
        {
            sessionListener.illegalOperationOccurred(error);
        }
    }

    public void releasePauseRequest()
    {
        pauseRequest = null;
    }


}
