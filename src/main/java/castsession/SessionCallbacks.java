/*
 * Implements SessionController for one ChannelListener. A volume change stores its int through
 * ChannelListener.setState. Removing or creating a channel, or registering a namespace, runs only
 * when the session's API client exists and is connected; otherwise the request is dropped without
 * notice. Each of those operations builds a call with the g_2 builder and executes it on the
 * client. Create and register also attach a completion listener that receives this object.
 */
package castsession;

import cast.CastRemoteClient;
import castclient.CastApiClient;
import castclient.CastConnection;
import castclient.CreateChannelCall;
import castclient.MessageOptions;
import remote.ClientCall;
import tasks.ResultSource;

final class SessionCallbacks extends SessionController {
    final ChannelListener session;

    SessionCallbacks(ChannelListener channelListener, SessionCallbacksAccess access) {
        super();
        this.session = channelListener;
    }

    @Override
    public final void onVolumeChanged(int i) {
        // The same setter that ListenerBroadcaster uses for disconnect codes, so the stored state
        // holds whichever int arrived last.
        ChannelListener.setState(this.session, i);
    }

    @Override
    public final void removeChannel(String str) {
        if ((ChannelListener.getApiClient(this.session) != null) && (ChannelListener.getApiClient(this.session).isConnected())) {
            CastConnection connection = ChannelListener.getApiClient(this.session);
            com.google.android.gms.common.api.internal.g_2.a_2 builder = com.google.android.gms.common.api.internal.g_2.a();
            // The connection is assumed to be a CastApiClient, and any other CastConnection
            // implementation throws ClassCastException here.
            CastApiClient apiClient = (CastApiClient) connection;
            // The lambda captures the channel name and runs later against the remote client; no
            // completion listener is attached, so the caller gets no outcome.
            apiClient.execute(builder.b((ClientCall<CastRemoteClient, ResultSource>) (remoteClient, resultSource) -> apiClient.removeChannel(str, remoteClient, resultSource)).e(8409).a());
        }
    }

    @Override
    public final void createChannel(String str, String str2) {
        if ((ChannelListener.getApiClient(this.session) != null) && (ChannelListener.getApiClient(this.session).isConnected())) {
            CastConnection connection = ChannelListener.getApiClient(this.session);
            com.google.android.gms.common.api.internal.g_2.a_2 builder = com.google.android.gms.common.api.internal.g_2.a();
            CastApiClient apiClient = (CastApiClient) connection;
            // The result is handed to CreateChannelCompletion, which is constructed with this
            // controller.
            apiClient.execute(builder.b(new CreateChannelCall(apiClient, str, str2, null)).e(8407).a()).addOnCompleteListener(new CreateChannelCompletion(this));
        }
    }

    @Override
    public final void registerNamespace(String str, MessageOptions castMediaOptions) {
        if ((ChannelListener.getApiClient(this.session) != null) && (ChannelListener.getApiClient(this.session).isConnected())) {
            CastConnection connection = ChannelListener.getApiClient(this.session);
            com.google.android.gms.common.api.internal.g_2.a_2 builder = com.google.android.gms.common.api.internal.g_2.a();
            CastApiClient apiClient = (CastApiClient) connection;
            // The namespace and options are captured in the lambda, and the outcome goes to
            // RegisterNamespaceCompletion.
            apiClient.execute(builder.b((ClientCall<CastRemoteClient, ResultSource>) (remoteClient, resultSource) -> apiClient.registerNamespace(str, castMediaOptions, remoteClient, resultSource)).e(8406).a()).addOnCompleteListener(new RegisterNamespaceCompletion(this));
        }
    }

}
