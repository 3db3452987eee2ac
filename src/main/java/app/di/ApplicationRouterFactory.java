package app.di;

import android.app.Application;

import androidx.mediarouter.media.MediaRouter;

public final class ApplicationRouterFactory implements dagger.internal.Factory<MediaRouter> {
    private final SdkModule module;

    private final javax.inject.Provider<Application> application;

    public ApplicationRouterFactory(SdkModule module, javax.inject.Provider<Application> application) {
        this.module = module;
        this.application = application;
    }

    public static ApplicationRouterFactory create(SdkModule module, javax.inject.Provider<Application> application) {
        return new ApplicationRouterFactory(module, application);
    }

    /**
     * Returns initSessionSdk's result as it is. Unlike the AppModule factories here, it is not
     * passed through dagger.internal.Preconditions.e. Each get() calls initSessionSdk again.
     */
    public static MediaRouter proxyProvide(SdkModule module, Application application) {
        return module.initSessionSdk(application);
    }

    @Override
    public MediaRouter get() {
        return proxyProvide(module, application.get());
    }
}
