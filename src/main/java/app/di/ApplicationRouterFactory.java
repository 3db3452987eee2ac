package app.di;

import android.app.Application;

import app.cast.CastController;

public final class ApplicationRouterFactory implements ig.e_2<CastController> {
    private final SdkModule module;

    private final mg.a_2<Application> application;

    public ApplicationRouterFactory(SdkModule module, mg.a_2<Application> application) {
        this.module = module;
        this.application = application;
    }

    public static ApplicationRouterFactory create(SdkModule module, mg.a_2<Application> application) {
        return new ApplicationRouterFactory(module, application);
    }

    /**
     * Returns initSessionSdk's result as it is. Unlike the AppModule factories here, it is not
     * passed through ig.h_2.e. Each get() calls initSessionSdk again.
     */
    public static CastController proxyProvide(SdkModule module, Application application) {
        return module.initSessionSdk(application);
    }

    @Override
    public CastController get() {
        return proxyProvide(module, application.get());
    }
}
