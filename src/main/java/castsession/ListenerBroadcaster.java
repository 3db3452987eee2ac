/*
 * Fans each CastApi.Listener event out to every listener registered on a ChannelListener.
 * onApplicationDisconnected first updates the session's state and status, and only then notifies
 * listeners. Each loop iterates over a fresh HashSet copy. A listener can therefore add or remove
 * listeners while it is being notified without disturbing the iteration. Duplicate entries
 * collapse into one, and listeners are called in no fixed order.
 */
package castsession;

import castclient.ApplicationMetadata;
import castclient.CastApi;

import java.util.HashSet;

final class ListenerBroadcaster extends CastApi.Listener {
    final ChannelListener session;

    ListenerBroadcaster(ChannelListener channelListener, ListenerBroadcasterAccess access) {
        super();
        this.session = channelListener;
    }

    @Override
    public final void onStandbyStateChanged(int i) {
        // Copying into a HashSet decouples the loop from the live collection, so changes made
        // during dispatch take effect only for the next event.
        for (CastApi.Listener listener : new HashSet<CastApi.Listener>(ChannelListener.getListeners(this.session))) {
            listener.onStandbyStateChanged(i);
        }
    }

    @Override
    public final void onApplicationDisconnected(int i) {
        // The code is stored, the status updated and the state refreshed before any listener runs,
        // so listeners see the post-disconnect session.
        ChannelListener.setState(this.session, i);
        this.session.updateStatus(i);
        ChannelListener.updateState(this.session);
        for (CastApi.Listener listener : new HashSet<CastApi.Listener>(ChannelListener.getListeners(this.session))) {
            listener.onApplicationDisconnected(i);
        }
    }

    @Override
    public final void onApplicationMetadataChanged(ApplicationMetadata applicationMetadata) {
        for (CastApi.Listener listener : new HashSet<CastApi.Listener>(ChannelListener.getListeners(this.session))) {
            listener.onApplicationMetadataChanged(applicationMetadata);
        }
    }

    @Override
    public final void onApplicationStatusChanged() {
        for (CastApi.Listener listener : new HashSet<CastApi.Listener>(ChannelListener.getListeners(this.session))) {
            listener.onApplicationStatusChanged();
        }
    }

    @Override
    public final void onVolumeChanged() {
        for (CastApi.Listener listener : new HashSet<CastApi.Listener>(ChannelListener.getListeners(this.session))) {
            listener.onVolumeChanged();
        }
    }

    @Override
    public final void onActiveInputStateChanged(int i) {
        for (CastApi.Listener listener : new HashSet<CastApi.Listener>(ChannelListener.getListeners(this.session))) {
            listener.onActiveInputStateChanged(i);
        }
    }

}
