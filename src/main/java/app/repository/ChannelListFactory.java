package app.repository;

import app.api2.InitDataApi;
import app.database.CommonValuesDao;
import app.database.DeviceIdDao;
import app.database.InitDataDao;
import app.database.SdDao;
import app.database.SessionStore;
import app.util.AppPreferences;

import dagger.internal.Factory;

import java.util.concurrent.Executor;

import javax.inject.Provider;

/**
 * Dagger factory that yields an InitDataRepository. It has no scope, so each get() builds a new
 * repository.
 */
public final class ChannelListFactory implements Factory<InitDataRepository> {
  private final Provider<InitDataApi> channelApiProvider;

  /**
   * Field names don't describe their types, e.g. epgProvider holds an InitDataDao and
   * liveStoreProvider holds a CommonValuesDao.
   */
  private final Provider<InitDataDao> epgProvider;

  private final Provider<CommonValuesDao> liveStoreProvider;

  private final Provider<SdDao> endpointStoreProvider;

  private final Provider<DeviceIdDao> storeProvider;

  private final Provider<Executor> executorProvider;

  private final Provider<AppPreferences> analyticsProvider;

  private final Provider<SessionStore> settingsProvider;

  public ChannelListFactory(Provider<InitDataApi> channelApiProvider,
      Provider<InitDataDao> epgProvider, Provider<CommonValuesDao> liveStoreProvider,
      Provider<SdDao> endpointStoreProvider, Provider<DeviceIdDao> storeProvider,
      Provider<Executor> executorProvider, Provider<AppPreferences> analyticsProvider,
      Provider<SessionStore> settingsProvider) {
    this.channelApiProvider = channelApiProvider;
    this.epgProvider = epgProvider;
    this.liveStoreProvider = liveStoreProvider;
    this.endpointStoreProvider = endpointStoreProvider;
    this.storeProvider = storeProvider;
    this.executorProvider = executorProvider;
    this.analyticsProvider = analyticsProvider;
    this.settingsProvider = settingsProvider;
  }

  public static ChannelListFactory create(Provider<InitDataApi> channelApiProvider,
      Provider<InitDataDao> epgProvider, Provider<CommonValuesDao> liveStoreProvider,
      Provider<SdDao> endpointStoreProvider, Provider<DeviceIdDao> storeProvider,
      Provider<Executor> executorProvider, Provider<AppPreferences> analyticsProvider,
      Provider<SessionStore> settingsProvider) {
    return new ChannelListFactory(channelApiProvider, epgProvider, liveStoreProvider, endpointStoreProvider, storeProvider, executorProvider, analyticsProvider, settingsProvider);
  }

  /**
   * Argument order must match the InitDataRepository constructor. All eight types are distinct, so
   * a swapped pair fails to compile.
   */
  public static InitDataRepository provide(InitDataApi channelApi, InitDataDao epg,
      CommonValuesDao liveStore, SdDao endpointStore, DeviceIdDao store, Executor executor,
      AppPreferences analytics, SessionStore settings) {
    return new InitDataRepository(channelApi, epg, liveStore, endpointStore, store, executor, analytics, settings);
  }

  @Override
  public InitDataRepository get() {
    return provide(channelApiProvider.get(), epgProvider.get(), liveStoreProvider.get(), endpointStoreProvider.get(), storeProvider.get(), executorProvider.get(), analyticsProvider.get(), settingsProvider.get());
  }
}
