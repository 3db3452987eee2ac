package app.repository;

import app.database.SdDao;
import app.network.VersionControlApi;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Creates a new VersionControlRepository on each get(), resolving the endpoint store and the API
 * at that point.
 */
public final class ChannelFactory implements Factory<VersionControlRepository> {
    private final Provider<SdDao> endpointProvider;

    private final Provider<VersionControlApi> channelProvider;

    public ChannelFactory(Provider<SdDao> endpointProvider, Provider<VersionControlApi> channelProvider) {
        this.endpointProvider = endpointProvider;
        this.channelProvider = channelProvider;
    }

    @Override
    public VersionControlRepository get() {
        return newInstance(endpointProvider.get(), channelProvider.get());
    }

    public static ChannelFactory create(Provider<SdDao> endpointProvider, Provider<VersionControlApi> channelProvider) {
        return new ChannelFactory(endpointProvider, channelProvider);
    }

    /**
     * For callers that already hold both dependencies.
     */
    public static VersionControlRepository newInstance(SdDao endpointProvider, VersionControlApi channelProvider) {
        return new VersionControlRepository(endpointProvider, channelProvider);
    }
}
