/*
 * Drives a managed ad session as a state machine. The constructor sends the first ad break
 * request. onSessionStart either waits for that response or starts the preroll or content. Content
 * progress and content end ask the scheduler for midroll and postroll breaks, and each break calls
 * onAdBreakEnded to resume content or end the session. Later requests queue in pendingRequests and
 * are sent one at a time from each response callback. adBreakSelector is always cast to
 * AdScheduler.
 */
package ad.managed;

import com.velmenix.pulse.AdRequester.AdRequestListener;
import core.Session;
import com.velmenix.pulse.SessionListener;
import app.text2.StringBuilders;
import com.velmenix.pulse.AdRequester;
import com.velmenix.pulse.ContentMetadata;
import com.velmenix.pulse.Error;
import com.velmenix.pulse.PauseAd;
import com.velmenix.pulse.Pulse;
import com.velmenix.pulse.Request;
import com.velmenix.pulse.RequestSettings;
import java.util.ArrayList;
import java.util.Collections;

public class ManagedSession implements Session, ManagedAdBreak.AdBreakListener {
  /**
   * Stays Pre until the first content start, then Mid, then Post once content ends. onAdBreakEnded
   * uses Post to end the session instead of resuming content.
   */
  public ContentState contentState;
  public com.velmenix.pulse.Pulse context;
  /**
   * Non-null while a request is in flight; onSessionStart waits when it is set.
   */
  public com.velmenix.pulse.Request pendingRequest;
  /**
   * One instance used to cancel pendingRequest. onError compares it by identity to tell a
   * self-cancel from a real failure.
   */
  public Error cancelledError;
  /**
   * Once a real error sets this, later requests are no longer kept in pendingRequest.
   */
  public boolean cancelled;

  /**
   * Also the source of the settings used by requestPauseAd.
   */
  public AdRequestSettings initialBreakRequest;
  /**
   * First-in, first-out queue drained by startNextRequest.
   */
  public ArrayList<AdRequestSettings> pendingRequests;
  public SessionState sessionState;
  public SessionListener sessionListener;
  public com.velmenix.pulse.AdRequester breakFactory;
  public AdTracker errorReporter;
  public ProgressTracker progressTracker;
  public AdBreakSelector adBreakSelector;
  public PauseAd pauseAdBreak;
  public AdPod preroll;
  public ManagedAdBreak adBreak;
  /**
   * Gates requestPauseAd; off by default.
   */
  public boolean pauseAdEnabled = false;

  public enum ContentState {
    ContentStatePre, ContentStateMid, ContentStatePost
  }

  public enum SessionState {
    ManagedSessionStateBeforeStart,
    ManagedSessionStateWaiting,
    ManagedSessionStateBeforeContentPlayback,
    ManagedSessionStateDuringContentPlayback,
    ManagedSessionStateDuringContentPause,
    ManagedSessionStateDuringAdBreak,
    ManagedSessionStateDone
  }

  /**
   * The initial request goes out here, so it may still be in flight when onSessionStart is called.
   */
  public ManagedSession(com.velmenix.pulse.Pulse eventBus, com.velmenix.pulse.ContentMetadata content, com.velmenix.pulse.RequestSettings settings, AdBreakSelector adBreakSelector) {
    this.sessionState = SessionState.ManagedSessionStateBeforeStart;
    this.contentState = ContentState.ContentStatePre;
    this.pauseAdEnabled = false;
    this.cancelled = false;
    this.context = eventBus;

    this.breakFactory = eventBus.getRequester();
    this.errorReporter = eventBus.getDispatcher();
    this.progressTracker = new ProgressTracker();
    this.adBreakSelector = adBreakSelector;
    this.cancelledError = new Error("SessionCancelled");
    this.sessionState = SessionState.ManagedSessionStateBeforeStart;
    this.pendingRequests = new ArrayList<AdRequestSettings>();
    AdRequestSettings.ExtensionState extension = AdRequestSettings.ExtensionState.PAUSE_AD_EXTENSION;
    requestAdBreak(content, settings);
  }

  /**
   * Static entry point for the same queue-draining step.
   */
  public static void startNextRequestOf(ManagedSession session) {
    session.startNextRequest();
  }

  @Override
  public void onContentStart() {
    if (sessionState != SessionState.ManagedSessionStateBeforeContentPlayback
        && sessionState != SessionState.ManagedSessionStateDuringContentPause) {
      reportIllegalOperation("Did not expect content to start playing ");
      return;
    }

    if (sessionState == SessionState.ManagedSessionStateBeforeContentPlayback) {
      sessionState = SessionState.ManagedSessionStateDuringContentPlayback;
      if (contentState == ContentState.ContentStatePre) {
        if (preroll != null) {
          errorReporter.trackEvent(EventType.SESSION_CONTENT_START, preroll);
        }
        contentState = ContentState.ContentStateMid;
      }
    } else {
      // Resuming from pause restarts an existing pause break once it has been shown. Without a
      // pause break, a pause ad is requested only if enabled.
      if (sessionState == SessionState.ManagedSessionStateDuringContentPause) {
        sessionState = SessionState.ManagedSessionStateDuringContentPlayback;
        if (pauseAdBreak != null) {
          if (pauseAdBreak.shown) {
            restartPauseAd();
          }
        } else {
          if (pauseAdEnabled) {
            requestPauseAd();
          }
        }
      }
    }
  }

  @Override
  public void onSessionStopped() {
    PulseUtils.logDebug("Pulse session stopped.");
    if (adBreak != null) {
      adBreak.listener = null;
      if(adBreak.currentAd != null)
        adBreak.currentAd.dispose();
      onAdBreakEnded();
    }
    restartPauseAd();
    if (pendingRequest != null) {
      pendingRequest.cancel(cancelledError);
    }
    sessionListener = null;

    sessionState = SessionState.ManagedSessionStateDone;
  }

  @Override
  public void onContentProgress(float offset) {
    if (sessionState != SessionState.ManagedSessionStateDuringContentPlayback) {
      reportIllegalOperation("Did not expect content to progress ");
      return;
    }

    progressTracker.lastPosition = progressTracker.startOffset;
    progressTracker.startOffset = offset;
    progressTracker.lastTimeMillis = context.getLastRefreshMillis();

    ManagedAdBreak midroll = ((AdScheduler) adBreakSelector).getMidrollBreak(progressTracker);
    if (midroll != null) {
      startAdBreak(midroll);
    }

  }

  @Override
  public void onSessionStart(SessionListener theSessionListener) {
    this.sessionListener = theSessionListener;
    if (sessionState != SessionState.ManagedSessionStateBeforeStart) {
      reportIllegalOperation("Did not expect to session start after session has already started.");
      return;
    }

    PulseUtils.logDebug("Pulse session started.");
    if (pendingRequest != null) {
      sessionState = SessionState.ManagedSessionStateWaiting;
      return;
    }

    startAdBreakOrContent();
  }

  @Override
  public void onContentEnded() {
    if (sessionState != SessionState.ManagedSessionStateDuringContentPlayback) {
      reportIllegalOperation("Did not expect content to finish playing ");
      return;
    }

    // Post is set before asking for a postroll, so that break's end leads to endSession rather
    // than more content.
    contentState = ContentState.ContentStatePost;
    progressTracker.lastTimeMillis = context.getLastRefreshMillis();
    ManagedAdBreak postroll = ((AdScheduler) adBreakSelector).getPostrollBreak(progressTracker);
    if (postroll != null) {
      startAdBreak(postroll);
    } else {
      endSession();
    }
  }

  public final void endSession() {
    sessionState = SessionState.ManagedSessionStateDone;
    PulseUtils.logDebug("Pulse session signaled session ended.");
    if (sessionListener != null) {
      sessionListener.sessionEnded();
    }
  }

  /**
   * Clears preroll and records the settings before sending. When the requester already holds a
   * slot, the slot is delivered through runOnMainThread instead of a new network request.
   */
  public final void requestAdBreak(com.velmenix.pulse.ContentMetadata adSettings, com.velmenix.pulse.RequestSettings pulseSettings) {
    preroll = null;

    initialBreakRequest = new AdRequestSettings();
    initialBreakRequest.copyFrom(new AdRequestSettings(adSettings, pulseSettings, AdRequestSettings.ExtensionState.PAUSE_AD_EXTENSION, null));

    com.velmenix.pulse.AdRequester requester = breakFactory;
    com.velmenix.pulse.AdRequester.SessionListener listener = new com.velmenix.pulse.AdRequester.SessionListener() {
          @Override
          public void onError(Error error) {
            // A cancel caused by this session's own cancelledError is not treated as a failure. A
            // real error drops the request and, if the session was waiting, starts playback
            // without a preroll slot. Either way the next queued request is tried.
            if (error != cancelledError) {
              cancelled = true;
              pendingRequest = null;
              if (sessionState == SessionState.ManagedSessionStateWaiting) {
                startAdBreakOrContent();
              }
            }

            startNextRequest();
          }

          @Override
          public void onSuccess(AdPod slot) {
            // The slot becomes preroll and extends the scheduler. A waiting session then starts
            // the preroll break or content.
            pendingRequest = null;
            preroll = slot;
            ((AdScheduler) adBreakSelector).extendSession(slot);
            if (sessionState == SessionState.ManagedSessionStateWaiting) {
              startAdBreakOrContent();
            }

            startNextRequest();
          }
        };
    SessionRequest request = new SessionRequest(requester.eventBus);
    AdPod cachedSlot = requester.session;
    if (cachedSlot != null) {
      // a slot already held by the requester is delivered once, then cleared
      PulseUtils.runOnMainThread(() -> listener.onSuccess(cachedSlot));
      requester.session = null;
    } else {
      request.sendRequest(requester.host, requester.publisherId, requester.playerId, null, adSettings, pulseSettings, null, listener);
    }
    pendingRequest = request;
    // After a real error, the new request is not remembered, so onSessionStart will not wait on
    // it.
    if (cancelled) {
      pendingRequest = null;
    }
  }

  /**
   * Appends the request and tries to send it; it stays queued if startNextRequest cannot send it
   * yet.
   */
  public void queueAdBreakRequest(com.velmenix.pulse.ContentMetadata adSettings, com.velmenix.pulse.RequestSettings pulseSettings, AdRequestSettings.ExtensionState state, AdRequestListener listener) {
    AdRequestSettings settings = new AdRequestSettings();
    settings.copyFrom(new AdRequestSettings(adSettings, pulseSettings, state, listener));
    pendingRequests.add(settings);
    startNextRequest();
  }

  /**
   * Builds the message as the caller's prefix plus a phrase for the current state. For example,
   * "Did not expect content to start playing " becomes "...while content is playing." The result
   * goes to the listener as a CODE_30 error.
   */
  public final void reportIllegalOperation(String message) {
    StringBuilder msg = StringBuilders.newStringBuilder(message);
    switch (sessionState) {
      case ManagedSessionStateBeforeStart:
        msg.append("before starting a content session.");
        break;
      case ManagedSessionStateWaiting:
        msg.append("while waiting for the session response from the server.");
        break;
      case ManagedSessionStateBeforeContentPlayback:
        msg.append("while waiting for content to start.");
        break;
      case ManagedSessionStateDuringContentPlayback:
        msg.append("while content is playing.");
        break;
      case ManagedSessionStateDuringContentPause:
        msg.append("While content is paused.");
        break;
      case ManagedSessionStateDuringAdBreak:
        msg.append("while inside an ad break");
        break;
      case ManagedSessionStateDone:
        msg.append("after session completed.");
        break;
      default:
        msg.append(sessionState.toString());
        break;
    }

    String fullMessage = msg.toString();
    Error err = new Error(Error.Category.CORE, Error.ErrorCode.CODE_30, fullMessage);
    PulseUtils.logDebug("Illegal operation occurred: " + fullMessage);
    if (sessionListener != null) {
      sessionListener.illegalOperationOccurred(err);
    }
  }

  public final void startAdBreak(ManagedAdBreak destAdBreak) {
    // The state and listener are set before any loader fires, so load callbacks already see this
    // session. All loaders are started together, then consumed in order by playNextAd.
    sessionState = SessionState.ManagedSessionStateDuringAdBreak;
    adBreak = destAdBreak;
    adBreak.listener = this;

    for (ThirdPartyRequest request : adBreak.pendingLoaders) {
      request.requestThirdParty();
    }
    PulseUtils.logDebug("Pulse session signaled ad break start.");
    if (sessionListener != null) {
      sessionListener.startAdBreak(adBreak);
    }
    // adBreak is checked again because onAdBreakEnded sets it to null.
    if (adBreak != null) {
      adBreak.playNextAd();
    }
  }

  /**
   * Clears the finished break, then resumes content unless content has already ended.
   */
  public void onAdBreakEnded() {
    adBreak = null;
    if(contentState != ContentState.ContentStatePost)
    {
      startContentPlayback();
    }else{
      endSession();
    }
  }

  /**
   * Sends at most one request per call, taken from the head. With a preroll slot, the request is
   * sent only while that slot is not active; otherwise it stays queued for the next call. Without
   * a slot, the head becomes a fresh requestAdBreak, whose callbacks call this again.
   */
  public final void startNextRequest() {
    if(pendingRequests.isEmpty())
      return;

    AdRequestSettings request = pendingRequests.get(0);
    if (preroll != null) {
      if (!preroll.active) {
        pendingRequests.remove(0);
        pendingRequest = breakFactory.requestSession(preroll, request.adSettings, request.pulseSettings,
          new LoadListener(this, request));
        if(cancelled)
          pendingRequest = null;
      }
    } else {
      pendingRequests.remove(0);
      requestAdBreak(request.adSettings, request.pulseSettings);
    }
  }

  public void requestPauseAd() {
    if(pauseAdEnabled) {
      // When initial pulse settings exist, that same object is modified here. It is left with no
      // linear or non-linear positions and ON_PAUSE as its only trigger.
      com.velmenix.pulse.RequestSettings pulseSettings = new com.velmenix.pulse.RequestSettings();
      if (initialBreakRequest.pulseSettings != null) {
        pulseSettings = initialBreakRequest.pulseSettings;
      }
      pulseSettings.setLinearPositions(new ArrayList<>());
      pulseSettings.setNonLinearPositions(new ArrayList<>());
      pulseSettings.setTriggerEvents(new ArrayList<>(Collections.singletonList(com.velmenix.pulse.RequestSettings.TriggerEvent.ON_PAUSE)));
      queueAdBreakRequest(initialBreakRequest.adSettings, pulseSettings, AdRequestSettings.ExtensionState.PAUSE_AD_EXTENSION, null);
    }
  }

  public final void startContentPlayback() {
    PulseUtils.logDebug("Pulse session signaled content start.");
    sessionState = SessionState.ManagedSessionStateBeforeContentPlayback;
    if (sessionListener != null) {
      sessionListener.startContentPlayback();
    }
  }

  /**
   * The local preroll shadows the field: a non-null field means a slot arrived, but the scheduler
   * may still return no break, in which case content starts.
   */
  public final void startAdBreakOrContent() {
    if (preroll != null) {
      progressTracker.lastTimeMillis = context.getLastRefreshMillis();
      ManagedAdBreak preroll = ((AdScheduler) adBreakSelector).getPrerollBreak(progressTracker);
      if (preroll != null) {
        startAdBreak(preroll);
      } else {
        startContentPlayback();
      }
    } else {
      startContentPlayback();
    }
  }

  /**
   * Does nothing unless a pause break exists. It drops that break and queues a new pause ad
   * request when pause ads are enabled.
   */
  public final void restartPauseAd() {
    if(pauseAdBreak != null) {
      clearPendingPause();
      requestPauseAd();
    }
  }

  public void onIllegalOperation(Error error) {
    if (sessionListener != null) {
      sessionListener.illegalOperationOccurred(error);
    }
  }

  public void clearPendingPause() {
    pauseAdBreak =  null;
  }
}
