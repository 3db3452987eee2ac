package com.velmenix.pulse;

import android.text.TextUtils;

import ad.managed.AdGroup;
import ad.managed.AdPod;
import ad.managed.EventDispatcher;
import ad.managed.PulseUtils;
import ad.managed.SessionRequest;
import ad.managed.WrapperChain;

import internal.util.errors.AdErrorException;

import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * This class is used for making ad and session requests via Pulse.
 */
public class AdRequester {

    /**
     * A callback interface for receiving notifications when an ad request has completed.
     */
    public interface AdRequestListener {
        /**
         * This method is called when the ad request has returned an error.
         */
        public void onError(Error error);

        /**
         * This method is called when the ad request has completed successfully.
         *
         * @param ad Contains the requested ad.
         */
        public void onSuccess(Ad ad);
    }

    /**
     * A callback interface for receiving notifications when a session request has completed.
     */
    public interface SessionListener {
        /**
         * This method is called when the session request has returned an error.
         */
        public void onError(Error error);

        /**
         * This method is called when the session request has completed successfully.
         *
         * @param pod Contains the requested session.
         */
        public void onSuccess(AdPod pod);
    }

    public AdPod session = null;

    public EventDispatcher eventBus = new EventDispatcher();

    public URL host;
    public String publisherId;
    public String playerId;

    /**
     * Fields are assigned before validation, so a rejected host never yields a usable instance.
     * Only scheme, host and port are allowed; a trailing slash gives path "/" and is rejected.
     */
    public AdRequester(URL host, String publisherId, String playerId) {
        this.host = host;
        this.publisherId = publisherId;
        this.playerId = playerId;

        if (host == null) {
            throw new IllegalArgumentException("Parameter host may not be null.");
        }

        if (host.getPath().length() != 0) {
            throw new IllegalArgumentException("Host may not specify a path.");
        }

        if (this.host.getQuery() != null) {
            throw new IllegalArgumentException("Host may not specify a query string.");
        }

        if (this.host.getRef() != null) {
            throw new IllegalArgumentException("Host may not specify a hash part.");
        }
    }

    /**
     * Requests additional details for an ad.
     *
     * If the ad is already available, the listener is notified immediately.
     *
     * @param ad The ad to load.
     * @param listener Receives either the loaded ad or the error. Only one of those is ever returned.
     * @see Ad
     */
    public Request requestAd(final Ad ad, final AdRequestListener listener) {
        // A loaded ad gets onSuccess synchronously, before this method returns, and no request is
        // sent.
        if (ad.available) {
            PulseUtils.logDebug("AdRequester: Ad is already ready; calling onSuccess");
            listener.onSuccess(ad);
            return new Request(this.eventBus, Event.EventType.AD);
        }

        // Concurrent requests for the same ad are refused rather than merged.
        if (ad.requesting) {
            throw new IllegalStateException("The supplied ad is already part of an ongoing request.");
        }

        // Set before the chain is built so a re-entrant call for this ad throws. Both callbacks
        // clear it before notifying the listener, so the listener may request the ad again.
        ad.requesting = true;

        final WrapperChain chain = new WrapperChain(ad, new AdRequestListener() {
            @Override
            public void onSuccess(Ad ad) {
                ad.requesting = false;
                listener.onSuccess(ad);
            }

            @Override
            public void onError(Error error) {
                ad.requesting = false;
                listener.onError(error);
            }
        }, eventBus);

        return chain;
    }

    /**
     * Requests an ad session.
     *
     * @param session A prepared session object, containing all the necessary information required to request the session.
     * @param contentMetadata The metadata for the current content.
     * @param requestSettings The ad request settings. Can be {@code null} if using defaults.
     * @param listener The session listener returns the response from the server or the error. Only one of those is ever returned.
     */
    public Request requestSession(final AdPod session, ContentMetadata contentMetadata, RequestSettings requestSettings, final SessionListener listener) {
        // Same guard as requestAd; active is set only once a request is actually sent.
        if (session.active) {
            throw new IllegalStateException("The supplied session is already part of an ongoing request.");
        }

        // A validation failure goes to both the event bus and the listener, and session.active is
        // left untouched.
        if (requestSettings != null) {
            try {
                requestSettings.validate();
            } catch (AdErrorException error) {
                eventBus.dispatch(new Event(Event.EventType.SESSION, Event.EventStatus.INVALID_ARGUMENT, error.error));
                listener.onError(error.error);
                return new Request(this.eventBus, Event.EventType.SESSION);
            }
        }

        // determine requested trigger events
        List<RequestSettings.TriggerEvent> requestingTriggerEvents = requestSettings != null ? requestSettings.getTriggerEvents() : null;
        // A null or empty list means all five trigger event types are requested.
        if (requestingTriggerEvents == null || requestingTriggerEvents.size() == 0) {
            requestingTriggerEvents = Arrays.asList(
                    RequestSettings.TriggerEvent.ON_BEFORE_CONTENT,
                    RequestSettings.TriggerEvent.ON_CONTENT_END,
                    RequestSettings.TriggerEvent.ON_PAUSE,
                    RequestSettings.TriggerEvent.PLAYBACK_TIME,
                    RequestSettings.TriggerEvent.PLAYBACK_POSITION);
        }

        // trigger events that will actually be requested
        List<RequestSettings.TriggerEvent> triggerEvents = new ArrayList<RequestSettings.TriggerEvent>();

        // create reference to ad request settings
        RequestSettings settings = requestSettings != null ? requestSettings.copy() : new RequestSettings();

        // check for existing playback positions, remove them from new request
        List<Float> excludedPositionalRequests = new ArrayList<Float>();
        // Only the first trigger of each group is checked; a group with an empty trigger list
        // throws IndexOutOfBoundsException.
        for (AdGroup ad : session.sequences) {
            Trigger trigger = ad.triggers.get(0);
            if (trigger.type == Trigger.TriggerType.PLAYBACK_POSITION) {
                float triggerPosition = ((PositionTrigger) trigger).value;
                // Positions are pruned from settings, not from requestSettings. Matching uses
                // exact float equality, so 10.0 does not match 10.001.
                if (settings.getLinearPositions() != null) {
                    // iterate over to remove existing linear positions
                    Iterator<Float> iter = settings.getLinearPositions().iterator();
                    while (iter.hasNext()) {
                        float positionName = iter.next();
                        if (positionName == triggerPosition) {
                            iter.remove(); // remove existing position request
                            excludedPositionalRequests.add(positionName);
                        }
                    }
                }
                if (settings.getNonLinearPositions() != null) {
                    // iterate over to remove existing non-linear positions
                    Iterator<Float> iter = settings.getNonLinearPositions().iterator();
                    while (iter.hasNext()) {
                        float positionName = iter.next();
                        if (positionName == triggerPosition) {
                            iter.remove(); // remove existing position request
                            excludedPositionalRequests.add(positionName);
                        }
                    }
                }
            }
        }

        // Excluded positions only produce a warning; the request still goes ahead with what
        // remains. A position listed twice is removed and reported twice.
        if (excludedPositionalRequests.size() > 0) {
            Error warning = new Error(Error.Category.CORE, Error.ErrorCode.DUPLICATE_PLAYBACK_POSITION,
                    "Some playback positions were excluded from the request as they already exist: " + TextUtils.join(", ", excludedPositionalRequests));
            eventBus.dispatch(new Event(Event.EventType.SESSION, Event.EventStatus.WARNING, warning));
        }

        // computed after pruning the positions that the session already has
        boolean linearPositionalRequested = settings.getLinearPositions() != null && settings.getLinearPositions().size() > 0;
        boolean nonLinearPositionalRequested = settings.getNonLinearPositions() != null && settings.getNonLinearPositions().size() > 0;

        if (requestingTriggerEvents.contains(RequestSettings.TriggerEvent.PLAYBACK_POSITION) && (linearPositionalRequested || nonLinearPositionalRequested)) {
            triggerEvents.add(RequestSettings.TriggerEvent.PLAYBACK_POSITION);
        }

        // ON_PAUSE is never excluded by existing groups.
        if (requestingTriggerEvents.contains(RequestSettings.TriggerEvent.ON_PAUSE)) {
            triggerEvents.add(RequestSettings.TriggerEvent.ON_PAUSE);
        }

        List<RequestSettings.TriggerEvent> excludedTriggerRequests = new ArrayList<RequestSettings.TriggerEvent>();
        // Each insertion type is recorded at most once, however many groups share it.
        for (AdGroup ad : session.sequences) {
            // trigger type ordinals 0, 1 and 4 map to the before-content, content-end and playback-time insertion types
            switch (((Trigger) ad.getTriggers().get(0)).type.ordinal()) {
                case 0:
                    // add if contains needed request and ensure doesnt exist
                    if (requestingTriggerEvents.contains(RequestSettings.TriggerEvent.ON_BEFORE_CONTENT) && !excludedTriggerRequests.contains(RequestSettings.TriggerEvent.ON_BEFORE_CONTENT)) {
                        excludedTriggerRequests.add(RequestSettings.TriggerEvent.ON_BEFORE_CONTENT);
                    }
                    break;
                case 1:
                    // add if contains needed request and ensure doesnt exist
                    if (requestingTriggerEvents.contains(RequestSettings.TriggerEvent.ON_CONTENT_END) && !excludedTriggerRequests.contains(RequestSettings.TriggerEvent.ON_CONTENT_END)) {
                        excludedTriggerRequests.add(RequestSettings.TriggerEvent.ON_CONTENT_END);
                    }
                    break;
                case 4:
                    // add if contains needed request and ensure doesnt exist
                    if (requestingTriggerEvents.contains(RequestSettings.TriggerEvent.PLAYBACK_TIME) && !excludedTriggerRequests.contains(RequestSettings.TriggerEvent.PLAYBACK_TIME)) {
                        excludedTriggerRequests.add(RequestSettings.TriggerEvent.PLAYBACK_TIME);
                    }
                    break;
                default:
                    break;
            }
        }

        // add if contains needed request
        if (requestingTriggerEvents.contains(RequestSettings.TriggerEvent.ON_BEFORE_CONTENT) && !excludedTriggerRequests.contains(RequestSettings.TriggerEvent.ON_BEFORE_CONTENT)) {
            triggerEvents.add(RequestSettings.TriggerEvent.ON_BEFORE_CONTENT);
        }

        if (requestingTriggerEvents.contains(RequestSettings.TriggerEvent.ON_CONTENT_END) && !excludedTriggerRequests.contains(RequestSettings.TriggerEvent.ON_CONTENT_END)) {
            triggerEvents.add(RequestSettings.TriggerEvent.ON_CONTENT_END);
        }

        if (requestingTriggerEvents.contains(RequestSettings.TriggerEvent.PLAYBACK_TIME) && !excludedTriggerRequests.contains(RequestSettings.TriggerEvent.PLAYBACK_TIME)) {
            triggerEvents.add(RequestSettings.TriggerEvent.PLAYBACK_TIME);
        }

        // The warning is sent only when something was excluded and something is still being
        // requested; when nothing remains, the error branch below reports instead.
        if (excludedTriggerRequests.size() > 0 && triggerEvents.size() > 0) {
            // use all by default
            if (excludedTriggerRequests.size() == 0) {
                excludedTriggerRequests = Arrays.asList(RequestSettings.TriggerEvent.ON_BEFORE_CONTENT, RequestSettings.TriggerEvent.ON_PAUSE,
                        RequestSettings.TriggerEvent.ON_CONTENT_END, RequestSettings.TriggerEvent.PLAYBACK_POSITION,
                        RequestSettings.TriggerEvent.PLAYBACK_TIME);
            }
            List<String> names = new ArrayList<String>();
            for (RequestSettings.TriggerEvent e : excludedTriggerRequests) {
                names.add(e.name());
            }
            Error warning = new Error(Error.Category.CORE, Error.ErrorCode.GENERAL,
                    "Some insertion point types were excluded from the request as they already exist: " + TextUtils.join(", ", names));
            eventBus.dispatch(new Event(Event.EventType.SESSION, Event.EventStatus.WARNING, warning));
        }

        // settings receives the reduced trigger list, not the caller's list. Both callbacks clear
        // session.active before notifying the listener.
        if (triggerEvents.size() > 0) {
            session.active = true;
            settings.setTriggerEvents(triggerEvents);

            SessionRequest request = new SessionRequest(eventBus);
            request.sendRequest(this.host, this.publisherId, this.playerId, session, contentMetadata, settings, session.adId, new SessionListener() {
                @Override
                public void onError(Error error) {
                    session.active = false;
                    listener.onError(error);
                }

                @Override
                public void onSuccess(AdPod pod) {
                    session.active = false;
                    listener.onSuccess(pod);
                }
            });
            return request;
        } else {
            // Nothing is left to request, so the failure is reported synchronously as
            // ILLEGAL_OPERATION and no network call is made.
            Error error = new Error(Error.Category.CORE, Error.ErrorCode.GENERAL,
                    "None of the provided insertion point types and/or playback positions can be requested again.");
            eventBus.dispatch(new Event(Event.EventType.SESSION, Event.EventStatus.ILLEGAL_OPERATION, error));
            listener.onError(error);
            return new Request(this.eventBus, Event.EventType.SESSION);
        }
    }

}
