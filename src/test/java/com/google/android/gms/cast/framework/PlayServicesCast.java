// Stands in for the half of the cast framework that runs inside Google Play services (its
// dynamite module), which the JVM does not have: without it CastContext.getSharedInstance fails
// and the app's set-top-box and BoB sessions, which are cast-framework Sessions, can't start.
// Robolectric shadows over the served play-services-cast-framework 21.2.0 API:
// - CastContext is built as the library builds it, from the OptionsProvider the manifest names
//   (OPTIONS_PROVIDER_CLASS_NAME): its CastOptions and additional SessionProviders; the merged
//   selector holds the receiver application's cast category and each provider's category.
// - The session manager does what the module does on a route change: when a route of a provider's
//   category is selected it creates that provider's session and starts it with the route's extras;
//   the session's notify* calls move its state and reach the SessionManagerListeners; unselecting
//   the route or endCurrentSession ends it.
// - Google Play services count as available (the app sets up its cast buttons only then).
// - The module's discovery publishes one Chromecast on the LAN (the plain stand-in: a route of the
//   receiver application's category with its CastDevice); choosing it starts a CastSession whose
//   RemoteMediaClient is the device's media channel: it keeps every load it is asked for (the
//   library's own load(MediaInfo, MediaLoadOptions) builds the request), then plays that media and
//   tells the client's callbacks and listeners; as the app's receiver does, the media it reports
//   carries the title and cast data of the load's DATA "information" entry. It keeps each play,
//   pause, seek and stop it is asked for, and the TV's route keeps each volume request. The session
//   is the library's CastSession (its link to the module stays empty: other messages to the
//   receiver are not stood in for).
package com.google.android.gms.cast.framework;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import androidx.mediarouter.media.MediaRouteDescriptor;
import androidx.mediarouter.media.MediaRouteProvider;
import androidx.mediarouter.media.MediaRouteProviderDescriptor;
import androidx.mediarouter.media.MediaRouteSelector;
import androidx.mediarouter.media.MediaRouter;

import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.CastMediaControlIntent;
import com.google.android.gms.cast.MediaError;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaLoadRequestData;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.MediaSeekOptions;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.PendingResults;
import com.google.android.gms.common.api.Status;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadow.api.Shadow;

public final class PlayServicesCast {

    private static final int STARTING = 1;
    private static final int CONNECTED = 2;
    private static final int ENDING = 3;
    private static final int ENDED = 4;

    private static CastContext context;
    private static SessionManager sessionManager;
    private static CastOptions options;
    private static final List<SessionProvider> providers = new ArrayList<>();
    private static MediaRouteSelector selector;
    private static MediaRouter router;
    private static Session current;
    private static final List<Object[]> listeners = new ArrayList<>();
    private static final List<CastStateListener> stateListeners = new ArrayList<>();
    private static int castState = CastState.NO_DEVICES_AVAILABLE;
    private static String castCategory;
    private static Context appContext;
    private static final List<MediaLoadRequestData> loads = new ArrayList<>();
    private static final List<String> requests = new ArrayList<>();

    private PlayServicesCast() {
    }

    /** The playback and volume requests the Chromecast was sent, oldest first ("play", "pause", "seek <ms>", "stop", "volume <n>"). */
    public static List<String> chromecastRequests() {
        return Collections.unmodifiableList(requests);
    }

    /** The session of the selected route, or null. */
    public static Session currentSession() {
        return current;
    }

    /** The loads the Chromecast was asked for, oldest first. */
    public static List<MediaLoadRequestData> chromecastLoads() {
        return Collections.unmodifiableList(loads);
    }

    private static synchronized CastContext shared(Context any) {
        if (context != null) {
            return context;
        }
        Context app = any.getApplicationContext();
        appContext = app;
        OptionsProvider provider;
        try {
            ApplicationInfo info = app.getPackageManager().getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA);
            String name = info.metaData == null ? null : info.metaData.getString(CastContext.OPTIONS_PROVIDER_CLASS_NAME_KEY);
            if (name == null) {
                throw new IllegalStateException("The fully qualified name of the implementation of OptionsProvider must be provided as a metadata in the AndroidManifest.xml with key " + CastContext.OPTIONS_PROVIDER_CLASS_NAME_KEY + ".");
            }
            provider = (OptionsProvider) Class.forName(name).getDeclaredConstructor().newInstance();
        } catch (PackageManager.NameNotFoundException | ReflectiveOperationException e) {
            throw new IllegalStateException("Failed to initialize CastContext.", e);
        }
        options = provider.getCastOptions(app);
        castCategory = CastMediaControlIntent.categoryForCast(options.getReceiverApplicationId());
        MediaRouteSelector.Builder merged = new MediaRouteSelector.Builder().addControlCategory(castCategory);
        List<SessionProvider> additional = provider.getAdditionalSessionProviders(app);
        if (additional != null) {
            for (SessionProvider p : additional) {
                providers.add(p);
                merged.addControlCategory(p.getCategory());
            }
        }
        selector = merged.build();
        router = MediaRouter.getInstance(app);
        router.addCallback(selector, new RouteWatcher());
        router.addProvider(new Chromecast(app));
        sessionManager = Shadow.newInstanceOf(SessionManager.class);
        context = Shadow.newInstanceOf(CastContext.class);
        updateCastState();
        return context;
    }

    /** What the module does on route changes: a selected route of a provider's category starts its session. */
    private static final class RouteWatcher extends MediaRouter.Callback {
        @Override
        public void onRouteSelected(MediaRouter r, MediaRouter.RouteInfo route, int reason) {
            Bundle extras = route.getExtras() == null ? new Bundle() : new Bundle(route.getExtras());
            if (route.supportsControlCategory(castCategory)) {
                begin(newCastSession(r, route), extras);
                return;
            }
            for (SessionProvider p : providers) {
                if (route.supportsControlCategory(p.getCategory())) {
                    begin(p.createSession(route.getId()), extras);
                    return;
                }
            }
        }

        private void begin(Session session, Bundle extras) {
            if (current != null) {
                end(false);
            }
            current = session;
            state(session).state = STARTING;
            dispatch(session, "starting", null);
            updateCastState();
            session.onStarting(extras);
            if (session instanceof CastSession) {
                launchReceiver((CastSession) session);
            } else {
                session.start(extras);
            }
        }

        @Override
        public void onRouteUnselected(MediaRouter r, MediaRouter.RouteInfo route, int reason) {
            if (current != null && route.supportsControlCategory(current.getCategory())) {
                end(false);
            }
        }

        @Override
        public void onRouteAdded(MediaRouter r, MediaRouter.RouteInfo route) {
            updateCastState();
        }

        @Override
        public void onRouteRemoved(MediaRouter r, MediaRouter.RouteInfo route) {
            updateCastState();
        }
    }

    private static void end(boolean stopCasting) {
        Session session = current;
        ShadowSession shadow = state(session);
        if (shadow.state == ENDING || shadow.state == ENDED) {
            return;
        }
        shadow.state = ENDING;
        dispatch(session, "ending", null);
        session.end(stopCasting);
        if (session instanceof CastSession) {
            // The module stops the receiver application and reports the end.
            shadow.notifySessionEnded(0);
        }
    }

    /**
     * A CastSession as the module makes it (the library's constructor; its connection to the
     * module, absent here, stays null). Robolectric can't instrument that constructor, so the
     * session is the real class, not a shadow.
     */
    private static CastSession newCastSession(MediaRouter r, MediaRouter.RouteInfo route) {
        try {
            Constructor<?> c = CastSession.class.getConstructors()[0];
            return (CastSession) c.newInstance(appContext,
                    castCategory, route.getId(), options, null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The receiver application runs on the device a moment later: the session gets the media
     * channel of the device (its RemoteMediaClient) and is started.
     */
    private static void launchReceiver(CastSession session) {
        RemoteMediaClient client = Shadow.newInstanceOf(RemoteMediaClient.class);
        try {
            for (java.lang.reflect.Field f : CastSession.class.getDeclaredFields()) {
                if (f.getType() == RemoteMediaClient.class) {
                    f.setAccessible(true);
                    f.set(session, client);
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        new Handler(Looper.getMainLooper()).post(() -> state(session).notifySessionStarted("chromecast-session"));
    }

    private static ShadowSession state(Session session) {
        return Shadow.extract(session);
    }

    /** Calls the listeners registered for the session's type, as the module's callbacks do. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void dispatch(Session session, String event, Object arg) {
        for (Object[] entry : new ArrayList<>(listeners)) {
            SessionManagerListener l = (SessionManagerListener) entry[0];
            if (!((Class<?>) entry[1]).isInstance(session)) {
                continue;
            }
            switch (event) {
                case "starting":
                    l.onSessionStarting(session);
                    break;
                case "started":
                    l.onSessionStarted(session, (String) arg);
                    break;
                case "startFailed":
                    l.onSessionStartFailed(session, (Integer) arg);
                    break;
                case "ending":
                    l.onSessionEnding(session);
                    break;
                case "ended":
                    l.onSessionEnded(session, (Integer) arg);
                    break;
                case "resumed":
                    l.onSessionResumed(session, (Boolean) arg);
                    break;
                case "suspended":
                    l.onSessionSuspended(session, (Integer) arg);
                    break;
                default:
                    throw new IllegalArgumentException(event);
            }
        }
    }

    private static void updateCastState() {
        int state;
        if (current != null && state(current).state == CONNECTED) {
            state = CastState.CONNECTED;
        } else if (current != null && state(current).state == STARTING) {
            state = CastState.CONNECTING;
        } else {
            state = CastState.NO_DEVICES_AVAILABLE;
            for (MediaRouter.RouteInfo route : router.getRoutes()) {
                if (!route.isDefaultOrBluetooth() && route.matchesSelector(selector)) {
                    state = CastState.NOT_CONNECTED;
                }
            }
        }
        if (state != castState) {
            castState = state;
            for (CastStateListener l : new ArrayList<>(stateListeners)) {
                l.onCastStateChanged(state);
            }
        }
    }

    @Implements(value = CastContext.class, isInAndroidSdk = false)
    public static class ShadowCastContext {

        @Implementation
        protected static CastContext getSharedInstance(Context context) {
            return shared(context);
        }

        @Implementation
        protected static CastContext zza(Context context) {
            return shared(context);
        }

        @Implementation
        protected static CastContext getSharedInstance() {
            return context;
        }

        @Implementation
        protected SessionManager getSessionManager() {
            return sessionManager;
        }

        @Implementation
        protected MediaRouteSelector getMergedSelector() {
            return selector;
        }

        @Implementation
        protected CastOptions getCastOptions() {
            return options;
        }

        @Implementation
        protected int getCastState() {
            return castState;
        }

        @Implementation
        protected void addCastStateListener(CastStateListener listener) {
            stateListeners.add(listener);
        }

        @Implementation
        protected void removeCastStateListener(CastStateListener listener) {
            stateListeners.remove(listener);
        }

        @Resetter
        public static void reset() {
            context = null;
            sessionManager = null;
            options = null;
            providers.clear();
            selector = null;
            router = null;
            current = null;
            listeners.clear();
            stateListeners.clear();
            castState = CastState.NO_DEVICES_AVAILABLE;
            castCategory = null;
            loads.clear();
            requests.clear();
        }
    }

    @Implements(value = SessionManager.class, isInAndroidSdk = false)
    public static class ShadowSessionManager {

        @Implementation
        protected Session getCurrentSession() {
            return current;
        }

        @Implementation
        protected CastSession getCurrentCastSession() {
            return current instanceof CastSession ? (CastSession) current : null;
        }

        @Implementation
        protected void addSessionManagerListener(SessionManagerListener<Session> listener) {
            listeners.add(new Object[]{listener, Session.class});
        }

        @Implementation
        protected <T extends Session> void addSessionManagerListener(SessionManagerListener<T> listener, Class<T> type) {
            listeners.add(new Object[]{listener, type});
        }

        @Implementation
        protected void removeSessionManagerListener(SessionManagerListener<Session> listener) {
            listeners.removeIf(entry -> entry[0] == listener);
        }

        @Implementation
        protected <T extends Session> void removeSessionManagerListener(SessionManagerListener<T> listener, Class<T> type) {
            listeners.removeIf(entry -> entry[0] == listener && entry[1] == type);
        }

        /** Ends the session and, as the module does, selects the default route again. */
        @Implementation
        protected void endCurrentSession(boolean stopCasting) {
            if (current != null) {
                end(stopCasting);
                router.getDefaultRoute().select();
            }
        }
    }

    @Implements(value = Session.class, isInAndroidSdk = false)
    public static class ShadowSession {
        private String category;
        private String sessionId;
        int state;

        @Implementation
        protected void __constructor__(Context context, String category, String sessionId) {
            this.category = category;
            this.sessionId = sessionId;
        }

        @Implementation
        protected String getCategory() {
            return category;
        }

        @Implementation
        protected String getSessionId() {
            return sessionId;
        }

        @Implementation
        protected boolean isConnected() {
            return state == CONNECTED;
        }

        @Implementation
        protected boolean isConnecting() {
            return state == STARTING;
        }

        @Implementation
        protected boolean isDisconnecting() {
            return state == ENDING;
        }

        @Implementation
        protected boolean isDisconnected() {
            return state == 0 || state == ENDED;
        }

        @Implementation
        protected boolean isResuming() {
            return false;
        }

        @Implementation
        protected boolean isSuspended() {
            return false;
        }

        /** The session this shadow belongs to, while it is the current one. */
        private Session self() {
            return current != null && state(current) == this ? current : null;
        }

        @Implementation
        protected void notifySessionStarted(String id) {
            Session session = self();
            if (session != null) {
                state = CONNECTED;
                sessionId = id;
                dispatch(session, "started", id);
                updateCastState();
            }
        }

        @Implementation
        protected void notifyFailedToStartSession(int error) {
            Session session = self();
            if (session != null) {
                state = ENDED;
                current = null;
                dispatch(session, "startFailed", error);
                updateCastState();
                router.getDefaultRoute().select();
            }
        }

        @Implementation
        protected void notifySessionEnded(int error) {
            Session session = self();
            if (session != null) {
                state = ENDED;
                current = null;
                dispatch(session, "ended", error);
                updateCastState();
            }
        }

        @Implementation
        protected void notifySessionResumed(boolean wasSuspended) {
            Session session = self();
            if (session != null) {
                state = CONNECTED;
                dispatch(session, "resumed", wasSuspended);
            }
        }

        @Implementation
        protected void notifySessionSuspended(int reason) {
            Session session = self();
            if (session != null) {
                dispatch(session, "suspended", reason);
            }
        }
    }

    /**
     * The module's discovery of the one Chromecast on the LAN: a TV that runs the receiver
     * application of the app's cast category.
     */
    private static final class Chromecast extends MediaRouteProvider {
        static final String NAME = "Living Room TV";

        Chromecast(Context context) {
            super(context);
            publish(10);
        }

        /** The TV's route as discovery describes it, at this volume. */
        private void publish(int volume) {
            Bundle extras = new Bundle();
            device().putInBundle(extras);
            IntentFilter filter = new IntentFilter();
            filter.addCategory(castCategory);
            setDescriptor(new MediaRouteProviderDescriptor.Builder()
                    .addRoute(new MediaRouteDescriptor.Builder("chromecast-living-room", NAME)
                            .setDescription("Chromecast")
                            .addControlFilter(filter)
                            .setPlaybackType(MediaRouter.RouteInfo.PLAYBACK_TYPE_REMOTE)
                            .setDeviceType(MediaRouter.RouteInfo.DEVICE_TYPE_TV)
                            .setVolumeHandling(MediaRouter.RouteInfo.PLAYBACK_VOLUME_VARIABLE)
                            .setVolumeMax(20)
                            .setVolume(volume)
                            .setExtras(extras)
                            .build())
                    .build());
        }

        /** The device as the module describes it (its parcelable form has no public builder). */
        static CastDevice device() {
            try {
                Constructor<?> c = CastDevice.class.getDeclaredConstructors()[0];
                c.setAccessible(true);
                return (CastDevice) c.newInstance("chromecast-living-room", "127.0.0.1", NAME, "Chromecast", "1.56", 8009,
                        new ArrayList<>(), CastDevice.CAPABILITY_VIDEO_OUT | CastDevice.CAPABILITY_AUDIO_OUT, 0,
                        null, null, 0, null, null, null, false, null);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }

        @Override
        public RouteController onCreateRouteController(String routeId) {
            return new RouteController() {
                @Override
                public void onSetVolume(int volume) {
                    requests.add("volume " + volume);
                    publish(volume);
                }
            };
        }
    }

    /** The media channel of the Chromecast's receiver: it plays what it is asked to load. */
    @Implements(value = RemoteMediaClient.class, isInAndroidSdk = false)
    public static class ShadowRemoteMediaClient {
        private MediaInfo media;
        private int playerState = MediaStatus.PLAYER_STATE_IDLE;
        private int idleReason = MediaStatus.IDLE_REASON_NONE;
        /** The stream position (ms) at the clock time {@code since}; it runs on while playing. */
        private long position;
        private long since;
        /** When the media was loaded: a live stream can be sought from there to its live edge, now. */
        private long loadedAt;
        private final List<RemoteMediaClient.Callback> callbacks = new ArrayList<>();
        private final List<RemoteMediaClient.Listener> listeners = new ArrayList<>();
        private final java.util.Map<RemoteMediaClient.ProgressListener, Runnable> progressListeners = new java.util.HashMap<>();

        @Implementation
        protected PendingResult<RemoteMediaClient.MediaChannelResult> load(MediaLoadRequestData request) {
            loads.add(request);
            media = playing(request.getMediaInfo());
            loadedAt = SystemClock.elapsedRealtime();
            moveTo(Math.max(request.getCurrentTime(), 0), Boolean.FALSE.equals(request.getAutoplay()) ? MediaStatus.PLAYER_STATE_PAUSED : MediaStatus.PLAYER_STATE_PLAYING);
            return result(request.getCustomData());
        }

        /** The media as the receiver reports it: the load's, with the title and cast data of its DATA "information" entry. */
        private static MediaInfo playing(MediaInfo loaded) {
            MediaMetadata sent = loaded.getMetadata();
            MediaMetadata metadata = new MediaMetadata(sent == null ? MediaMetadata.MEDIA_TYPE_GENERIC : sent.getMediaType());
            JSONObject castData = null;
            if (sent != null && sent.containsKey("DATA")) {
                metadata.putString("DATA", sent.getString("DATA"));
                try {
                    JSONArray entries = new JSONArray(sent.getString("DATA"));
                    for (int i = 0; i < entries.length(); i++) {
                        if ("information".equals(entries.getJSONObject(i).optString("id"))) {
                            JSONObject information = entries.getJSONObject(i).getJSONObject("datos");
                            metadata.putString(MediaMetadata.KEY_TITLE, information.optString("titulo"));
                            castData = information.optJSONObject("cast");
                        }
                    }
                } catch (org.json.JSONException e) {
                    throw new IllegalArgumentException("DATA is not the app's list of entries", e);
                }
            }
            return new MediaInfo.Builder(loaded.getContentId()).setStreamType(loaded.getStreamType())
                    .setMetadata(metadata).setCustomData(castData).build();
        }

        /** Plays on from this position in this state, and tells the client's callbacks and listeners. */
        private void moveTo(long ms, int state) {
            idleReason = state == MediaStatus.PLAYER_STATE_IDLE ? MediaStatus.IDLE_REASON_CANCELED : MediaStatus.IDLE_REASON_NONE;
            position = ms;
            since = SystemClock.elapsedRealtime();
            playerState = state;
            new Handler(Looper.getMainLooper()).post(() -> {
                for (RemoteMediaClient.Callback c : new ArrayList<>(callbacks)) {
                    c.onMetadataUpdated();
                    c.onStatusUpdated();
                }
                for (RemoteMediaClient.Listener l : new ArrayList<>(listeners)) {
                    l.onMetadataUpdated();
                    l.onStatusUpdated();
                }
            });
        }

        @Implementation
        protected PendingResult<RemoteMediaClient.MediaChannelResult> play() {
            requests.add("play");
            moveTo(getApproximateStreamPosition(), MediaStatus.PLAYER_STATE_PLAYING);
            return result(null);
        }

        @Implementation
        protected PendingResult<RemoteMediaClient.MediaChannelResult> pause() {
            requests.add("pause");
            moveTo(getApproximateStreamPosition(), MediaStatus.PLAYER_STATE_PAUSED);
            return result(null);
        }

        @Implementation
        protected PendingResult<RemoteMediaClient.MediaChannelResult> stop() {
            requests.add("stop");
            moveTo(getApproximateStreamPosition(), MediaStatus.PLAYER_STATE_IDLE);
            return result(null);
        }

        @Implementation
        protected PendingResult<RemoteMediaClient.MediaChannelResult> seek(long ms) {
            return seek(new MediaSeekOptions.Builder().setPosition(ms).build());
        }

        @Implementation
        protected PendingResult<RemoteMediaClient.MediaChannelResult> seek(MediaSeekOptions options) {
            requests.add(options.isSeekToInfinite() ? "seek live" : "seek " + options.getPosition());
            int state = options.getResumeState() == RemoteMediaClient.RESUME_STATE_PLAY ? MediaStatus.PLAYER_STATE_PLAYING
                    : options.getResumeState() == RemoteMediaClient.RESUME_STATE_PAUSE ? MediaStatus.PLAYER_STATE_PAUSED : playerState;
            moveTo(options.isSeekToInfinite() ? getApproximateStreamPosition() : options.getPosition(), state);
            return result(options.getCustomData());
        }

        private static PendingResult<RemoteMediaClient.MediaChannelResult> result(JSONObject customData) {
            return PendingResults.immediatePendingResult(new RemoteMediaClient.MediaChannelResult() {
                @Override
                public Status getStatus() {
                    return Status.RESULT_SUCCESS;
                }

                @Override
                public JSONObject getCustomData() {
                    return customData;
                }

                @Override
                public MediaError getMediaError() {
                    return null;
                }
            });
        }

        @Implementation
        protected MediaInfo getMediaInfo() {
            return media;
        }

        /** The receiver's last status: its media, state and position; it takes pause, seek and volume commands. */
        @Implementation
        protected MediaStatus getMediaStatus() {
            if (media == null) {
                return null;
            }
            long commands = MediaStatus.COMMAND_PAUSE | MediaStatus.COMMAND_SEEK | MediaStatus.COMMAND_SET_VOLUME | MediaStatus.COMMAND_TOGGLE_MUTE;
            return new MediaStatus(media, 1, 0, playerState == MediaStatus.PLAYER_STATE_PLAYING ? 1 : 0, playerState, idleReason,
                    getApproximateStreamPosition(), commands, 1, false, new long[0], 0, 0, null, MediaStatus.REPEAT_MODE_REPEAT_OFF,
                    new ArrayList<>(), false, null, null, null, null);
        }

        @Implementation
        protected boolean hasMediaSession() {
            return media != null;
        }

        @Implementation
        protected boolean isLiveStream() {
            return media != null && media.getStreamType() == MediaInfo.STREAM_TYPE_LIVE;
        }

        @Implementation
        protected boolean isPlaying() {
            return playerState == MediaStatus.PLAYER_STATE_PLAYING;
        }

        @Implementation
        protected int getPlayerState() {
            return playerState;
        }

        @Implementation
        protected long getStreamDuration() {
            return media == null ? 0 : Math.max(media.getStreamDuration(), 0);
        }

        @Implementation
        protected long getApproximateLiveSeekableRangeStart() {
            return 0;
        }

        @Implementation
        protected long getApproximateLiveSeekableRangeEnd() {
            return isLiveStream() ? SystemClock.elapsedRealtime() - loadedAt : 0;
        }

        @Implementation
        protected long getApproximateStreamPosition() {
            return playerState == MediaStatus.PLAYER_STATE_PLAYING ? position + SystemClock.elapsedRealtime() - since : position;
        }

        @Implementation
        protected void registerCallback(RemoteMediaClient.Callback callback) {
            callbacks.add(callback);
        }

        @Implementation
        protected void unregisterCallback(RemoteMediaClient.Callback callback) {
            callbacks.remove(callback);
        }

        /** As the client's own timer does: tells the listener the position and duration every period while it is registered. */
        @Implementation
        protected boolean addProgressListener(RemoteMediaClient.ProgressListener listener, long periodMs) {
            Handler main = new Handler(Looper.getMainLooper());
            Runnable tick = new Runnable() {
                @Override
                public void run() {
                    if (progressListeners.get(listener) == this) {
                        listener.onProgressUpdated(getApproximateStreamPosition(), getStreamDuration());
                        main.postDelayed(this, periodMs);
                    }
                }
            };
            progressListeners.put(listener, tick);
            main.postDelayed(tick, periodMs);
            return true;
        }

        @Implementation
        protected void removeProgressListener(RemoteMediaClient.ProgressListener listener) {
            progressListeners.remove(listener);
        }

        @Implementation
        protected void addListener(RemoteMediaClient.Listener listener) {
            listeners.add(listener);
        }

        @Implementation
        protected void removeListener(RemoteMediaClient.Listener listener) {
            listeners.remove(listener);
        }
    }

    /** A device with Google Play services. */
    @Implements(value = GoogleApiAvailability.class, isInAndroidSdk = false)
    public static class ShadowPlayServices {
        @Implementation
        protected int isGooglePlayServicesAvailable(Context context) {
            return 0;
        }
    }
}
