package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SessionTokenFactory implements Factory<t2.a_2> {

    /**
     * The holder class delays creating the single instance until create() first runs. Class
     * initialization makes this thread-safe.
     */
    private static final class Holder {
        private static final SessionTokenFactory INSTANCE = new SessionTokenFactory();
    }

    public static SessionTokenFactory create() {
        return Holder.INSTANCE;
    }

    public static t2.a_2 provideHttpClientConfig() {
        // Calls a static module method, so no module instance is needed.
        return Preconditions.checkNotNullFromProvides(AppModule.provideHttpClientConfig());
    }

    @Override
    public t2.a_2 get() {
        return provideHttpClientConfig();
    }
}
