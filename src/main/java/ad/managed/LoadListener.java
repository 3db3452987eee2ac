/*
 * Receives the outcome of a session request and moves the ManagedSession on. Both callbacks end by
 * handing the session to ManagedSession.startNextRequestOf, after a failure as well as after a
 * success.
 */
package ad.managed;

public class LoadListener implements com.velmenix.pulse.AdRequester.SessionListener {
    public final ManagedSession session;
    public final AdRequestSettings settings;

    public LoadListener(ManagedSession session, AdRequestSettings settings) {
        this.session = session;
        this.settings = settings;
    }

    @Override
    public void onError(com.velmenix.pulse.Error error) {
        // Any error other than the session's own cancelledError marks the session cancelled and
        // drops its pending request. That cancel error leaves both fields unchanged.
        if (error != this.session.cancelledError) {
            this.session.cancelled = true;
            this.session.pendingRequest = null;
        }
        ManagedSession.startNextRequestOf(this.session);
    }

    @Override
    public void onSuccess(AdPod response) {
        // The break selector must be an AdScheduler here, or the cast throws ClassCastException.
        this.session.pendingRequest = null;
        this.session.preroll = response;
        ((AdScheduler)this.session.adBreakSelector).extendSession(response);
        AdRequestSettings.ExtensionState currentState = this.settings.extensionState;
        AdRequestSettings.ExtensionState requestedState = AdRequestSettings.ExtensionState.EXTENSION_REQUESTED;
        ManagedSession.startNextRequestOf(this.session);
    }
}
