/*
 * Supplies a BookMarkingRepository built by AppModule.provideSyncScheduler from a BookmarkApi, an
 * EndpointStore, a BookMarkDao, a SessionStore, an Executor, a CounterDao, a ProfileRepository and
 * a RecordingRepository. get() resolves every provider on each call and hands the results, in
 * declaration order, to the static provideSessionManager, which rejects a null result. No instance
 * is held between calls.
 */
package app.di3;

import app.database.dao.BookMarkDao;
import app.database.dao.CounterDao;
import app.database.dao.EndpointStore;
import app.database.dao.SessionStore;
import app.api2.BookmarkApi;
import app.repository.BookMarkingRepository;
import app.repository.ProfileRepository;
import app.repository.RecordingRepository;
import java.util.concurrent.Executor;

public final class SessionManagerFactory2 implements dagger.internal.Factory<BookMarkingRepository> {
  private final AppModule module;

  private final javax.inject.Provider<BookmarkApi> accountProvider;

  private final javax.inject.Provider<EndpointStore> profileProvider;

  private final javax.inject.Provider<BookMarkDao> deviceProvider;

  private final javax.inject.Provider<SessionStore> channelProvider;

  /**
   * The Executor is injected like the other dependencies, and which threads it uses is decided by
   * whatever binds it.
   */
  private final javax.inject.Provider<Executor> executorProvider;

  private final javax.inject.Provider<CounterDao> tokenProvider;

  private final javax.inject.Provider<ProfileRepository> storageProvider;

  private final javax.inject.Provider<RecordingRepository> cacheProvider;

  /**
   * Stores the eight providers unresolved, so building the factory creates none of the
   * dependencies.
   */
  public SessionManagerFactory2(AppModule module, javax.inject.Provider<BookmarkApi> accountProvider,
      javax.inject.Provider<EndpointStore> profileProvider, javax.inject.Provider<BookMarkDao> deviceProvider,
      javax.inject.Provider<SessionStore> channelProvider, javax.inject.Provider<Executor> executorProvider,
      javax.inject.Provider<CounterDao> tokenProvider, javax.inject.Provider<ProfileRepository> storageProvider,
      javax.inject.Provider<RecordingRepository> cacheProvider) {
    this.module = module;
    this.accountProvider = accountProvider;
    this.profileProvider = profileProvider;
    this.deviceProvider = deviceProvider;
    this.channelProvider = channelProvider;
    this.executorProvider = executorProvider;
    this.tokenProvider = tokenProvider;
    this.storageProvider = storageProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public BookMarkingRepository get() {
    // The call order BookmarkApi, EndpointStore, BookMarkDao, SessionStore, Executor, CounterDao,
    // ProfileRepository, RecordingRepository must match provideSyncScheduler. Since all eight
    // types differ, a misordered edit fails to compile rather than swapping values.
    return provideSessionManager(module, accountProvider.get(), profileProvider.get(), deviceProvider.get(), channelProvider.get(), executorProvider.get(), tokenProvider.get(), storageProvider.get(), cacheProvider.get());
  }

  public static SessionManagerFactory2 create(AppModule module,
      javax.inject.Provider<BookmarkApi> accountProvider, javax.inject.Provider<EndpointStore> profileProvider,
      javax.inject.Provider<BookMarkDao> deviceProvider, javax.inject.Provider<SessionStore> channelProvider,
      javax.inject.Provider<Executor> executorProvider, javax.inject.Provider<CounterDao> tokenProvider,
      javax.inject.Provider<ProfileRepository> storageProvider, javax.inject.Provider<RecordingRepository> cacheProvider) {
    // create() only wraps the constructor and does no checking of the providers.
    return new SessionManagerFactory2(module, accountProvider, profileProvider, deviceProvider, channelProvider, executorProvider, tokenProvider, storageProvider, cacheProvider);
  }

  public static BookMarkingRepository provideSessionManager(AppModule instance,
      BookmarkApi account, EndpointStore profile, BookMarkDao device, SessionStore channel,
      Executor executor, CounterDao token, ProfileRepository storage, RecordingRepository cache) {
    // A null from provideSyncScheduler throws NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideSyncScheduler(account, profile, device, channel, executor, token, storage, cache));
  }
}
