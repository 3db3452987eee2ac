/*
 * Dagger factory for Glide's DrawableCrossFadeFactory that delegates to the static
 * AppModule.provideDrawableCrossFadeFactory, so it needs no module instance.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DrawableCrossFadeFactoryFactory implements Factory<com.bumptech.glide.request.transition.DrawableCrossFadeFactory> {

    /**
     * Holder idiom: the JVM creates INSTANCE once, lazily and thread-safely, on the first create
     * call; the factory holds no state, so one instance serves all callers.
     */
    private static final class Holder {
        private static final DrawableCrossFadeFactoryFactory INSTANCE = new DrawableCrossFadeFactoryFactory();
    }

    public static DrawableCrossFadeFactoryFactory create() {
        return Holder.INSTANCE;
    }

    public static com.bumptech.glide.request.transition.DrawableCrossFadeFactory provideDrawableCrossFadeFactory() {
        return Preconditions.checkNotNullFromProvides(AppModule.provideDrawableCrossFadeFactory());
    }

    @Override
    public com.bumptech.glide.request.transition.DrawableCrossFadeFactory get() {
        return provideDrawableCrossFadeFactory();
    }
}
