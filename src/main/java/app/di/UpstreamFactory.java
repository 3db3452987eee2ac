/*
 * Dagger factory for the com.google.android.exoplayer2.upstream.a_2.a_3 binding: get takes the
 * Application from its provider and returns PlayerModule.provideDataSourceFactory for it.
 */
package app.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UpstreamFactory implements Factory<com.google.android.exoplayer2.upstream.a_2.a_3> {
    private final PlayerModule playerModule;

    private final Provider<Application> applicationProvider;

    public UpstreamFactory(PlayerModule playerModule, Provider<Application> applicationProvider) {
        this.playerModule = playerModule;
        this.applicationProvider = applicationProvider;
    }

    public static UpstreamFactory create(PlayerModule playerModule, Provider<Application> applicationProvider) {
        return new UpstreamFactory(playerModule, applicationProvider);
    }

    public static com.google.android.exoplayer2.upstream.a_2.a_3 provideDataSourceFactory(PlayerModule playerModule,
            Application application) {
        // A null from the module throws NullPointerException here before it can be injected.
        return Preconditions.checkNotNullFromProvides(playerModule.provideDataSourceFactory(application));
    }

    @Override
    public com.google.android.exoplayer2.upstream.a_2.a_3 get() {
        // The Application is fetched on each get; the module method then builds the result through
        // DownloadUtils.getCacheDataSourceFactory.
        return provideDataSourceFactory(playerModule, applicationProvider.get());
    }
}
