/*
 * Forwards connection lifecycle events from ApiConnectionCallbacks to the session manager that
 * ChannelListener holds for the given session. Each callback does nothing when that manager is
 * null. Any RemoteException from the forwarded call is logged with the callback's name and is not
 * rethrown.
 */
package castsession;

import android.os.RemoteException;
import app.certificate.ConnectionStatus;
import castclient.ApiConnectionCallbacks;

final class ConnectionCallbacks extends ApiConnectionCallbacks {
    /**
     * The ChannelListener whose session helper and session manager receive the forwarded events.
     */
    final ChannelListener session;

    ConnectionCallbacks(ChannelListener channelListener, ConnectionCallbacksAccess access) {
        super();
        this.session = channelListener;
    }

    @Override
    public final void onConnected() {
        if (ChannelListener.getSessionManager(this.session) != null) {
            try {
                // The session helper is optional and is told before the manager, so it has seen
                // the connection before the manager's onConnected runs.
                if (ChannelListener.getSessionHelper(this.session) != null) {
                    ChannelListener.getSessionHelper(this.session).onSessionConnected();
                }
                ChannelListener.getSessionManager(this.session).onConnected(null);
            } catch (RemoteException e) {
                ChannelListener.getLogger().error(e, "Unable to call %s on %s.", "onConnected", RemoteSession.class.getSimpleName());
            }
        }
    }

    @Override
    public final void onDisconnected(int i) {
        if (ChannelListener.getSessionManager(this.session) != null) {
            try {
                // A disconnect reaches the manager as a connection failure: the int code is
                // wrapped in a ConnectionStatus, exactly as onConnectionFailed does.
                ChannelListener.getSessionManager(this.session).onConnectionFailed(new ConnectionStatus(i));
            } catch (RemoteException e) {
                ChannelListener.getLogger().error(e, "Unable to call %s on %s.", "onDisconnected", RemoteSession.class.getSimpleName());
            }
        }
    }

    @Override
    public final void onConnectionSuspended(int i) {
        if (ChannelListener.getSessionManager(this.session) != null) {
            try {
                ChannelListener.getSessionManager(this.session).onConnectionSuspended(i);
            } catch (RemoteException e) {
                ChannelListener.getLogger().error(e, "Unable to call %s on %s.", "onConnectionSuspended", RemoteSession.class.getSimpleName());
            }
        }
    }

    @Override
    public final void onConnectionFailed(int i) {
        if (ChannelListener.getSessionManager(this.session) != null) {
            try {
                ChannelListener.getSessionManager(this.session).onConnectionFailed(new ConnectionStatus(i));
            } catch (RemoteException e) {
                ChannelListener.getLogger().error(e, "Unable to call %s on %s.", "onConnectionFailed", RemoteSession.class.getSimpleName());
            }
        }
    }

}
