package com.velmenix.pulse;

import core.EventListener;
import core.PulseCallback;
import core.Session;

import ad.managed.AdScheduler;
import ad.managed.AdBreakSelector;
import ad.managed.AdTracker;
import ad.managed.ManagedSession;
import ad.managed.PulseUtils;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Calendar;

/**
 * The entry point into using Pulse. This class manages communication with the Pulse server.
 */
public class Pulse {

    public static boolean debugEnabled;

    /** Scheduler of the most recently created session */
    public static AdBreakSelector activeSession;

    public AdRequester requester;

    // receives the events forwarded from the requester
    public EventListener listener;

    /** Tracker that reports through the Pulse callback */
    public AdTracker dispatcher;

    /** Time of the latest refresh, in milliseconds */
    public long lastRefreshMillis;

    public Pulse(PulseCallback initialCallback) {
        // create event dispatcher
        this.dispatcher = new AdTracker();

        // event dispatcher callback
        PulseCallback callback = new PulseCallback(this);
        dispatcher.reporter.addListener(callback);

        // start the refresh time 100 days in the past
        Calendar now = Calendar.getInstance();
        // Starting 100 days in the past makes the first updateTimestamp with the current time
        // always advance it.
        now.add(Calendar.DATE, -100);
        this.lastRefreshMillis = now.getTimeInMillis();
    }

    /**
     * Creates a new session for the given content.
     */
    public static Session createSession(ContentMetadata metadata, RequestSettings settings) {
        // requester is set only by setHost, so this throws until a host has been configured
        // successfully.
        Pulse instance = SingletonHolder.INSTANCE;
        if (instance.requester == null) {
            throw new RuntimeException("Need to set Pulse host before creating a session.");
        }

        if (settings == null) {
            settings = new RequestSettings();
        }

        settings.markVerified();

        // create a new scheduler for this session
        AdScheduler scheduler = new AdScheduler(instance);
        // Each call replaces the previous scheduler, so activeSession always refers to the most
        // recent session.
        activeSession = scheduler;

        // set playback policy on the new scheduler
        scheduler.conflictPolicy = settings.getPlaybackPolicy();

        return new ManagedSession(instance, metadata, settings, activeSession);
    }

    public static boolean isDebugEnabled() {
        return debugEnabled;
    }

    public static void setDebugEnabled(boolean enable) {
        debugEnabled = enable;
    }

    public static void setListener(EventListener listener) {
        SingletonHolder.INSTANCE.listener = listener;
    }

    public static void setHost(String host, String publisherId, String playerId) {
        SingletonHolder.INSTANCE.configureHost(host, publisherId, playerId);
    }

    public AdRequester getRequester() {
        return this.requester;
    }

    public void configureHost(String host, String publisherId, String playerId) {
        try {
            // A malformed host is only logged, and any earlier requester stays in place. A host
            // with a path, query or fragment throws from the AdRequester constructor and is not
            // caught here.
            URL url = new URL(host);

            // construct new requester
            AdRequester newRequester = requester = new AdRequester(url, publisherId, playerId);

            // forward all requester events to our pulse listener
            EventListener lstn = new EventListener() {
                @Override
                public void onEvent(Event event) {
                    // The listener is read at event time, so setListener takes effect even after
                    // the host is configured.
                    EventListener current = Pulse.this.listener;
                    if (current != null) {
                        current.onEvent(event);
                    }
                }
            };
            newRequester.eventBus.addListener(lstn);

        } catch (MalformedURLException e) {
            PulseUtils.logDebug("Can't create URL from host string");
            e.printStackTrace();
        }
    }

    public void updateTimestamp(Calendar now) {
        // The timestamp only moves forward; an earlier time is ignored.
        if (lastRefreshMillis < now.getTimeInMillis()) {
            lastRefreshMillis = now.getTimeInMillis();
        }
    }

    /**
     * Returns the timestamp of the last refresh.
     */
    public long getLastRefreshMillis() {
        return lastRefreshMillis;
    }

    public AdTracker getDispatcher() {
        return dispatcher;
    }

    public static class SingletonHolder {
        /**
         * Created on first use of the holder class, with a null initial callback.
         */
        public static final Pulse INSTANCE = new Pulse(null);
    }
}
