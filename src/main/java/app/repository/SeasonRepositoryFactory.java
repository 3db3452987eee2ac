/*
 * A Dagger Factory for SeasonRepository that holds one Provider for each of the six constructor
 * dependencies. Each get() pulls a value from every provider and passes them to provideInstance.
 * provideInstance calls the constructor directly, so every call yields a new repository and none
 * is cached here. The static create and provideInstance let generated code build the factory or
 * the repository without an instance.
 */
package app.repository;

import java.util.concurrent.Executor;

import app.api2.DetailApi;
import app.database.CarouselDao;
import app.database.SdDao;
import app.database.SeasonDao;
import app.database.SessionStore;

import dagger.internal.Factory;
import javax.inject.Provider;
public final class SeasonRepositoryFactory implements Factory<SeasonRepository> {
    private final Provider<DetailApi> serviceProvider;

    private final Provider<SdDao> endpointsProvider;

    private final Provider<CarouselDao> contentStoreProvider;

    private final Provider<SessionStore> userDataProvider;

    private final Provider<SeasonDao> seasonDaoProvider;

    private final Provider<Executor> executorProvider;

    public SeasonRepositoryFactory(Provider<DetailApi> serviceProvider, Provider<SdDao> endpointsProvider, Provider<CarouselDao> contentStoreProvider, Provider<SessionStore> userDataProvider, Provider<SeasonDao> seasonDaoProvider, Provider<Executor> executorProvider) {
        this.serviceProvider = serviceProvider;
        this.endpointsProvider = endpointsProvider;
        this.contentStoreProvider = contentStoreProvider;
        this.userDataProvider = userDataProvider;
        this.seasonDaoProvider = seasonDaoProvider;
        this.executorProvider = executorProvider;
    }

    @Override
    public SeasonRepository get() {
        // Provider values are passed in the constructor's own order: api service, endpoint dao,
        // carousel dao, session store, season dao, executor.
        return provideInstance(serviceProvider.get(), endpointsProvider.get(), contentStoreProvider.get(), userDataProvider.get(), seasonDaoProvider.get(), executorProvider.get());
    }

    public static SeasonRepositoryFactory create(Provider<DetailApi> serviceProvider, Provider<SdDao> endpointsProvider, Provider<CarouselDao> contentStoreProvider, Provider<SessionStore> userDataProvider, Provider<SeasonDao> seasonDaoProvider, Provider<Executor> executorProvider) {
        return new SeasonRepositoryFactory(serviceProvider, endpointsProvider, contentStoreProvider, userDataProvider, seasonDaoProvider, executorProvider);
    }

    /**
     * Builds a new SeasonRepository on every call, straight from already resolved dependencies.
     */
    public static SeasonRepository provideInstance(DetailApi service, SdDao endpoints, CarouselDao contentStore, SessionStore userData, SeasonDao seasonDaoLocal, Executor executor) {
        return new SeasonRepository(service, endpoints, contentStore, userData, seasonDaoLocal, executor);
    }
}
