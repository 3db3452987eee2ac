package app.repository;

import java.util.concurrent.Executor;

import app.api2.DetailApi;
import app.database.CarouselDao;
import app.database.SdDao;
import app.database.SeasonDao;
import app.database.SessionStore;

import ig.e_2;

import mg.a_2;

/**
 * Builds a SeasonRepository from six providers.
 */
public final class SeasonRepositoryFactory implements e_2<SeasonRepository> {
    private final a_2<DetailApi> serviceProvider;

    private final a_2<SdDao> endpointsProvider;

    private final a_2<CarouselDao> contentStoreProvider;

    private final a_2<SessionStore> userDataProvider;

    private final a_2<SeasonDao> seasonDaoProvider;

    private final a_2<Executor> executorProvider;

    public SeasonRepositoryFactory(a_2<DetailApi> serviceProvider, a_2<SdDao> endpointsProvider, a_2<CarouselDao> contentStoreProvider, a_2<SessionStore> userDataProvider, a_2<SeasonDao> seasonDaoProvider, a_2<Executor> executorProvider) {
        this.serviceProvider = serviceProvider;
        this.endpointsProvider = endpointsProvider;
        this.contentStoreProvider = contentStoreProvider;
        this.userDataProvider = userDataProvider;
        this.seasonDaoProvider = seasonDaoProvider;
        this.executorProvider = executorProvider;
    }

    @Override
    public SeasonRepository get() {
        // Resolves every provider on each call and returns a new SeasonRepository each time;
        // instances are never reused here.
        return provideInstance(serviceProvider.get(), endpointsProvider.get(), contentStoreProvider.get(), userDataProvider.get(), seasonDaoProvider.get(), executorProvider.get());
    }

    public static SeasonRepositoryFactory create(a_2<DetailApi> serviceProvider, a_2<SdDao> endpointsProvider, a_2<CarouselDao> contentStoreProvider, a_2<SessionStore> userDataProvider, a_2<SeasonDao> seasonDaoProvider, a_2<Executor> executorProvider) {
        return new SeasonRepositoryFactory(serviceProvider, endpointsProvider, contentStoreProvider, userDataProvider, seasonDaoProvider, executorProvider);
    }

    /**
     * Creates a repository directly from its dependencies. The arguments are passed to the
     * constructor in the order received, so a caller must keep them in this order.
     */
    public static SeasonRepository provideInstance(DetailApi service, SdDao endpoints, CarouselDao contentStore, SessionStore userData, SeasonDao seasonDaoLocal, Executor executor) {
        return new SeasonRepository(service, endpoints, contentStore, userData, seasonDaoLocal, executor);
    }
}
