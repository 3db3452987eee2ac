package app.di;

import java.util.concurrent.Executor;

import app.api2.TelemetryApi;
import app.pixel.PixelTracker;
import app.repository.AuthRepository2;
import app.repository.ServiceDirectoryRepository;

/**
 * Supplies a PixelTracker.PixelTrackerBuilder, not a tracker. RemoteModule.provideController
 * returns a new builder on every call, so no builder is shared between get() calls.
 */
public final class ControllerFactory implements ig.e_2<PixelTracker.PixelTrackerBuilder> {
    private final RemoteModule module;

    private final mg.a_2<TelemetryApi> telemetryApi;

    private final mg.a_2<ServiceDirectoryRepository> serviceDirectory;

    private final mg.a_2<AuthRepository2> authRepository;

    private final mg.a_2<Executor> executor;

    public ControllerFactory(RemoteModule module, mg.a_2<TelemetryApi> telemetryApi, mg.a_2<ServiceDirectoryRepository> serviceDirectory, mg.a_2<AuthRepository2> authRepository, mg.a_2<Executor> executor) {
        this.module = module;
        this.telemetryApi = telemetryApi;
        this.serviceDirectory = serviceDirectory;
        this.authRepository = authRepository;
        this.executor = executor;
    }

    public static ControllerFactory create(RemoteModule module, mg.a_2<TelemetryApi> telemetryApi, mg.a_2<ServiceDirectoryRepository> serviceDirectory, mg.a_2<AuthRepository2> authRepository, mg.a_2<Executor> executor) {
        return new ControllerFactory(module, telemetryApi, serviceDirectory, authRepository, executor);
    }

    /**
     * Parameter order follows provideController. TelemetryApi, ServiceDirectoryRepository,
     * AuthRepository2 and Executor are distinct types, so a swap fails to compile.
     */
    public static PixelTracker.PixelTrackerBuilder proxyProvide(RemoteModule module, TelemetryApi telemetryApi, ServiceDirectoryRepository serviceDirectory, AuthRepository2 authRepository, Executor executor) {
        return ig.h_2.e(module.provideController(telemetryApi, serviceDirectory, authRepository, executor));
    }

    @Override
    public PixelTracker.PixelTrackerBuilder get() {
        return proxyProvide(module, telemetryApi.get(), serviceDirectory.get(), authRepository.get(), executor.get());
    }
}
