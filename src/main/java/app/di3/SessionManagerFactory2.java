package app.di3;

import app.database.dao.BookMarkDao;
import app.database.dao.CounterDao;
import app.database.dao.EndpointStore;
import app.database.dao.SessionStore;
import app.api2.BookmarkApi;
import app.repository.BookMarkingRepository;
import app.repository.ProfileRepository;
import app.repository.RecordingRepository;
import providers.Factory;
import providers.Preconditions;
import providers.Provider;
import java.util.concurrent.Executor;

/**
 * Supplies a BookMarkingRepository by calling AppModule.provideSyncScheduler. The class name, the
 * static method name and the module method name all differ, so look things up by the module
 * method.
 */
public final class SessionManagerFactory2 implements Factory<BookMarkingRepository> {
  private final AppModule module;

  private final Provider<BookmarkApi> accountProvider;

  private final Provider<EndpointStore> profileProvider;

  private final Provider<BookMarkDao> deviceProvider;

  private final Provider<SessionStore> channelProvider;

  private final Provider<Executor> executorProvider;

  private final Provider<CounterDao> tokenProvider;

  private final Provider<ProfileRepository> storageProvider;

  private final Provider<RecordingRepository> cacheProvider;

  /**
   * Providers are stored but not resolved here. No dependency is created until get() runs.
   */
  public SessionManagerFactory2(AppModule module, Provider<BookmarkApi> accountProvider,
      Provider<EndpointStore> profileProvider, Provider<BookMarkDao> deviceProvider,
      Provider<SessionStore> channelProvider, Provider<Executor> executorProvider,
      Provider<CounterDao> tokenProvider, Provider<ProfileRepository> storageProvider,
      Provider<RecordingRepository> cacheProvider) {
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
    // Every call resolves all eight providers again. Nothing is kept between calls, so any reuse
    // depends on the providers or the module.
    return provideSessionManager(module, accountProvider.get(), profileProvider.get(), deviceProvider.get(), channelProvider.get(), executorProvider.get(), tokenProvider.get(), storageProvider.get(), cacheProvider.get());
  }

  public static SessionManagerFactory2 create(AppModule module,
      Provider<BookmarkApi> accountProvider, Provider<EndpointStore> profileProvider,
      Provider<BookMarkDao> deviceProvider, Provider<SessionStore> channelProvider,
      Provider<Executor> executorProvider, Provider<CounterDao> tokenProvider,
      Provider<ProfileRepository> storageProvider, Provider<RecordingRepository> cacheProvider) {
    return new SessionManagerFactory2(module, accountProvider, profileProvider, deviceProvider, channelProvider, executorProvider, tokenProvider, storageProvider, cacheProvider);
  }

  public static BookMarkingRepository provideSessionManager(AppModule instance,
      BookmarkApi account, EndpointStore profile, BookMarkDao device, SessionStore channel,
      Executor executor, CounterDao token, ProfileRepository storage, RecordingRepository cache) {
    // provideSyncScheduler must not return null, because the result goes through
    // checkNotNullFromProvides before it reaches the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideSyncScheduler(account, profile, device, channel, executor, token, storage, cache));
  }
}
