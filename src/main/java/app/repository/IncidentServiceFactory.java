/*
 * Dagger factory for IncidentService. Each get call pulls a fresh CounterApi and Executor from the
 * two providers and passes them to newInstance, which only calls the constructor. create and
 * newInstance let other code build either the factory or the service directly.
 */
package app.repository;

import app.api2.CounterApi;

import dagger.internal.Factory;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class IncidentServiceFactory implements Factory<IncidentService> {
    private final Provider<CounterApi> servicesProvider;

    private final Provider<Executor> executorProvider;

    public IncidentServiceFactory(Provider<CounterApi> servicesProvider,
            Provider<Executor> executorProvider) {
        this.servicesProvider = servicesProvider;
        this.executorProvider = executorProvider;
    }

    public static IncidentServiceFactory create(
            Provider<CounterApi> servicesProvider,
            Provider<Executor> executorProvider) {
        return new IncidentServiceFactory(servicesProvider, executorProvider);
    }

    public static IncidentService newInstance(CounterApi service, Executor executor) {
        return new IncidentService(service, executor);
    }

    @Override
    public IncidentService get() {
        return newInstance(servicesProvider.get(), executorProvider.get());
    }
}
