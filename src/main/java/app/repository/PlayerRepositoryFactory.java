package app.repository;

import app.api2.WebService;
import app.database.CommonValuesDao;
import app.database.CommonValuesQueryDao;
import app.database.InitDataDao;
import app.database.ProfileDao;
import app.database.SdDao;
import app.database.SessionStore;

import dagger.internal.Factory;

import java.util.concurrent.Executor;

import javax.inject.Provider;

/**
 * Dagger factory for ProfileRepository. It has no scope, so every get() call builds a new
 * repository from freshly resolved dependencies.
 */
public final class PlayerRepositoryFactory implements Factory<ProfileRepository> {
  private final Provider<WebService> webServiceProvider;

  private final Provider<ProfileDao> profileStoreProvider;

  /**
   * Provider field names don't match their types, e.g. liveStoreProvider holds a CommonValuesDao.
   * Go by the type when wiring.
   */
  private final Provider<CommonValuesDao> liveStoreProvider;

  private final Provider<CommonValuesQueryDao> vodStoreProvider;

  private final Provider<InitDataDao> channelProvider;

  private final Provider<SdDao> userDataProvider;

  private final Provider<SessionStore> settingsProvider;

  private final Provider<Executor> executorProvider;

  public PlayerRepositoryFactory(Provider<WebService> webServiceProvider,
      Provider<ProfileDao> profileStoreProvider,
      Provider<CommonValuesDao> liveStoreProvider,
      Provider<CommonValuesQueryDao> vodStoreProvider, Provider<InitDataDao> channelProvider,
      Provider<SdDao> userDataProvider, Provider<SessionStore> settingsProvider,
      Provider<Executor> executorProvider) {
    this.webServiceProvider = webServiceProvider;
    this.profileStoreProvider = profileStoreProvider;
    this.liveStoreProvider = liveStoreProvider;
    this.vodStoreProvider = vodStoreProvider;
    this.channelProvider = channelProvider;
    this.userDataProvider = userDataProvider;
    this.settingsProvider = settingsProvider;
    this.executorProvider = executorProvider;
  }

  public static PlayerRepositoryFactory create(Provider<WebService> webServiceProvider,
      Provider<ProfileDao> profileStoreProvider,
      Provider<CommonValuesDao> liveStoreProvider,
      Provider<CommonValuesQueryDao> vodStoreProvider, Provider<InitDataDao> channelProvider,
      Provider<SdDao> userDataProvider, Provider<SessionStore> settingsProvider,
      Provider<Executor> executorProvider) {
    return new PlayerRepositoryFactory(webServiceProvider, profileStoreProvider, liveStoreProvider, vodStoreProvider, channelProvider, userDataProvider, settingsProvider, executorProvider);
  }

  /**
   * Argument order must match the ProfileRepository constructor. Each type appears only once, so
   * swapping two arguments fails to compile instead of wiring the wrong object.
   */
  public static ProfileRepository provide(WebService webService, ProfileDao profileStore,
      CommonValuesDao liveStore, CommonValuesQueryDao vodStore, InitDataDao channel,
      SdDao userDataSource, SessionStore settings, Executor executor) {
    return new ProfileRepository(webService, profileStore, liveStore, vodStore, channel, userDataSource, settings, executor);
  }

  @Override
  public ProfileRepository get() {
    // Each provider is asked exactly once per call. Whether the returned instances are shared
    // depends on their own bindings.
    return provide(webServiceProvider.get(), profileStoreProvider.get(), liveStoreProvider.get(), vodStoreProvider.get(), channelProvider.get(), userDataProvider.get(), settingsProvider.get(), executorProvider.get());
  }
}
