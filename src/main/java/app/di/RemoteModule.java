/*
 * Holds three providing methods: a TelemetryApi built by Retrofit.create, a PixelTrackerBuilder
 * assembled from its four arguments, and a PixelView answered by a new AppInfo.
 */
package app.di;

import java.util.concurrent.Executor;

import app.api2.TelemetryApi;
import app.pixel.AppInfo;
import app.pixel.PixelTracker;
import app.pixel.PixelView;
import app.repository.SessionState;
import app.repository.ServiceDirectoryRepository;

public class RemoteModule {
    TelemetryApi provideApi(retrofit2.Retrofit client){
        // Retrofit.create returns a new proxy for the interface on each call, so every call yields
        // a distinct TelemetryApi object.
        return client.create(TelemetryApi.class);
    }

    PixelTracker.PixelTrackerBuilder provideController(
            TelemetryApi api,
            ServiceDirectoryRepository serviceDirectory,
            SessionState authRepository,
            Executor executor
    ) {
        return new PixelTracker.PixelTrackerBuilder(
                api,
                serviceDirectory,
                authRepository,
                executor
        );
    }

    PixelView provideDisposer() {
        return new AppInfo();
    }
}
