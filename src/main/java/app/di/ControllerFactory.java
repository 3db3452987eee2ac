/*
 * Builds a PixelTracker.PixelTrackerBuilder by resolving four providers, TelemetryApi,
 * ServiceDirectoryRepository, SessionState and Executor, and handing them in that order to
 * RemoteModule.provideController, which passes them straight to the builder's constructor. The
 * result is checked for null before it is returned. TelemetryApi is the same type ApiFactory
 * supplies from Retrofit through RemoteModule.
 */
package app.di;

import java.util.concurrent.Executor;

import app.api2.TelemetryApi;
import app.pixel.PixelTracker;
import app.repository.SessionState;
import app.repository.ServiceDirectoryRepository;

public final class ControllerFactory implements dagger.internal.Factory<PixelTracker.PixelTrackerBuilder> {
    private final RemoteModule module;

    private final javax.inject.Provider<TelemetryApi> telemetryApi;

    /**
     * Resolved eagerly in get(), unlike SignatureInterceptorFactory, which wraps the same
     * repository type in a Lazy.
     */
    private final javax.inject.Provider<ServiceDirectoryRepository> serviceDirectory;

    private final javax.inject.Provider<SessionState> authRepository;

    /**
     * Passed unchanged to the builder; which threads run its work depends on the Executor binding.
     */
    private final javax.inject.Provider<Executor> executor;

    public ControllerFactory(RemoteModule module, javax.inject.Provider<TelemetryApi> telemetryApi, javax.inject.Provider<ServiceDirectoryRepository> serviceDirectory, javax.inject.Provider<SessionState> authRepository, javax.inject.Provider<Executor> executor) {
        this.module = module;
        this.telemetryApi = telemetryApi;
        this.serviceDirectory = serviceDirectory;
        this.authRepository = authRepository;
        this.executor = executor;
    }

    public static ControllerFactory create(RemoteModule module, javax.inject.Provider<TelemetryApi> telemetryApi, javax.inject.Provider<ServiceDirectoryRepository> serviceDirectory, javax.inject.Provider<SessionState> authRepository, javax.inject.Provider<Executor> executor) {
        return new ControllerFactory(module, telemetryApi, serviceDirectory, authRepository, executor);
    }

    /**
     * Parameter order follows provideController. TelemetryApi, ServiceDirectoryRepository,
     * SessionState and Executor are distinct types, so a swap fails to compile.
     */
    public static PixelTracker.PixelTrackerBuilder proxyProvide(RemoteModule module, TelemetryApi telemetryApi, ServiceDirectoryRepository serviceDirectory, SessionState authRepository, Executor executor) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideController(telemetryApi, serviceDirectory, authRepository, executor));
    }

    @Override
    public PixelTracker.PixelTrackerBuilder get() {
        // All four providers are queried on each call, left to right, before provideController
        // runs; an exception from any of them stops the call before a builder is made.
        return proxyProvide(module, telemetryApi.get(), serviceDirectory.get(), authRepository.get(), executor.get());
    }
}
