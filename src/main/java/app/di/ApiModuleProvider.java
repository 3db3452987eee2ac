/*
 * Exposes RemoteModule.provideDisposer as a PixelView binding, throwing NullPointerException on a
 * null result.
 */
package app.di;

import app.pixel.PixelView;

import dagger.internal.Preconditions;

public final class ApiModuleProvider {
    public static PixelView create(RemoteModule remoteModule) {
        return Preconditions.checkNotNullFromProvides(remoteModule.provideDisposer());
    }
}
