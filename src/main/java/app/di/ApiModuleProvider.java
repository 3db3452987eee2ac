package app.di;

import app.pixel.PixelView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModuleProvider implements Factory<PixelView> {
    public static PixelView create(RemoteModule remoteModule) {
        // Throws NullPointerException if the module returns a null view.
        return Preconditions.checkNotNullFromProvides(remoteModule.providePixelView());
    }
}
