/*
 * Assembles a FavouriteRepository by resolving seven providers in get() and passing the values, in
 * that order, to AppModule.provideRepository. The inputs are a FavouriteApi, two repositories,
 * three types from app.database.dao and an Executor. Every get() resolves all seven again; whether
 * that yields fresh objects depends on the providers, not on this class.
 */
package app.di3;

import app.database.dao.EndpointStore;
import app.database.dao.FavouritesDao;
import app.database.dao.SessionStore;
import app.network.FavouriteApi;
import app.repository.FavouriteRepository;
import app.repository.ProfileRepository;
import app.repository.RecordingRepository;
import java.util.concurrent.Executor;

public final class RepositoryFactory implements dagger.internal.Factory<FavouriteRepository> {
  private final AppModule component;

  /**
   * Yields a FavouriteApi, the same type ServiceModule.provideFavouriteApi builds.
   */
  private final javax.inject.Provider<FavouriteApi> apiService14Provider;

  private final javax.inject.Provider<ProfileRepository> dataSource1Provider;

  private final javax.inject.Provider<RecordingRepository> dataSource2Provider;

  /**
   * useCase1 to useCase3 carry FavouritesDao, EndpointStore and SessionStore; UseCase1Factory and
   * UseCase3Factory produce the first and third of these types.
   */
  private final javax.inject.Provider<FavouritesDao> useCase1Provider;

  private final javax.inject.Provider<EndpointStore> useCase2Provider;

  private final javax.inject.Provider<SessionStore> useCase3Provider;

  /**
   * Executor is also the type ExecutorFactory supplies from AppModule.provideExecutor.
   */
  private final javax.inject.Provider<Executor> executorProvider;

  public RepositoryFactory(AppModule component, javax.inject.Provider<FavouriteApi> apiService14Provider,
      javax.inject.Provider<ProfileRepository> dataSource1Provider,
      javax.inject.Provider<RecordingRepository> dataSource2Provider, javax.inject.Provider<FavouritesDao> useCase1Provider,
      javax.inject.Provider<EndpointStore> useCase2Provider, javax.inject.Provider<SessionStore> useCase3Provider,
      javax.inject.Provider<Executor> executorProvider) {
    this.component = component;
    this.apiService14Provider = apiService14Provider;
    this.dataSource1Provider = dataSource1Provider;
    this.dataSource2Provider = dataSource2Provider;
    this.useCase1Provider = useCase1Provider;
    this.useCase2Provider = useCase2Provider;
    this.useCase3Provider = useCase3Provider;
    this.executorProvider = executorProvider;
  }

  @Override
  public FavouriteRepository get() {
    // Java evaluates these arguments left to right, so if dataSource2Provider.get() throws, the
    // three store providers and executorProvider are never called and no repository is built.
    return provideRepository(component, apiService14Provider.get(), dataSource1Provider.get(), dataSource2Provider.get(), useCase1Provider.get(), useCase2Provider.get(), useCase3Provider.get(), executorProvider.get());
  }

  public static RepositoryFactory create(AppModule component,
      javax.inject.Provider<FavouriteApi> apiService14Provider,
      javax.inject.Provider<ProfileRepository> dataSource1Provider,
      javax.inject.Provider<RecordingRepository> dataSource2Provider, javax.inject.Provider<FavouritesDao> useCase1Provider,
      javax.inject.Provider<EndpointStore> useCase2Provider, javax.inject.Provider<SessionStore> useCase3Provider,
      javax.inject.Provider<Executor> executorProvider) {
    return new RepositoryFactory(component, apiService14Provider, dataSource1Provider, dataSource2Provider, useCase1Provider, useCase2Provider, useCase3Provider, executorProvider);
  }

  /**
   * All seven parameter types differ, so reordering the arguments here or in get() fails to
   * compile instead of wiring in the wrong dependency.
   */
  public static FavouriteRepository provideRepository(AppModule instance,
      FavouriteApi apiService14, ProfileRepository dataSource1, RecordingRepository dataSource2,
      FavouritesDao useCase1, EndpointStore useCase2, SessionStore useCase3, Executor executor) {
    // A null from AppModule becomes a NullPointerException here.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideRepository(apiService14, dataSource1, dataSource2, useCase1, useCase2, useCase3, executor));
  }
}
