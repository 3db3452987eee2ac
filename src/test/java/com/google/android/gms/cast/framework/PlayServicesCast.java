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
// Chromecast devices are found by the module's own discovery, which is not here: no route of the
// cast category ever appears, so no CastSession is made.
package com.google.android.gms.cast.framework;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.mediarouter.media.MediaRouteSelector;
import androidx.mediarouter.media.MediaRouter;

import com.google.android.gms.cast.CastMediaControlIntent;
import com.google.android.gms.common.GoogleApiAvailability;

import java.util.ArrayList;
import java.util.List;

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

    private PlayServicesCast() {
    }

    /** The session of the selected route, or null. */
    public static Session currentSession() {
        return current;
    }

    private static synchronized CastContext shared(Context any) {
        if (context != null) {
            return context;
        }
        Context app = any.getApplicationContext();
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
        MediaRouteSelector.Builder merged = new MediaRouteSelector.Builder()
                .addControlCategory(CastMediaControlIntent.categoryForCast(options.getReceiverApplicationId()));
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
        sessionManager = Shadow.newInstanceOf(SessionManager.class);
        context = Shadow.newInstanceOf(CastContext.class);
        updateCastState();
        return context;
    }

    /** What the module does on route changes: a selected route of a provider's category starts its session. */
    private static final class RouteWatcher extends MediaRouter.Callback {
        @Override
        public void onRouteSelected(MediaRouter r, MediaRouter.RouteInfo route, int reason) {
            for (SessionProvider p : providers) {
                if (route.supportsControlCategory(p.getCategory())) {
                    if (current != null) {
                        end(false);
                    }
                    Session session = p.createSession(route.getId());
                    Bundle extras = route.getExtras() == null ? new Bundle() : new Bundle(route.getExtras());
                    current = session;
                    state(session).state = STARTING;
                    dispatch(session, "starting", null);
                    updateCastState();
                    session.onStarting(extras);
                    session.start(extras);
                    return;
                }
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

    /** A device with Google Play services. */
    @Implements(value = GoogleApiAvailability.class, isInAndroidSdk = false)
    public static class ShadowPlayServices {
        @Implementation
        protected int isGooglePlayServicesAvailable(Context context) {
            return 0;
        }
    }
}
