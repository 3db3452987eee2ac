/*
 * Dagger factory for SettingsReader. It stores a DeviceIdDao provider and an Executor provider.
 * Every get call resolves both and builds a new SettingsReader through provide, which can also
 * take ready instances directly.
 */
package app.repository;

import app.database.DeviceIdDao;

import dagger.internal.Factory;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class SettingsReaderFactory implements Factory<SettingsReader> {
  private final Provider<DeviceIdDao> deviceIdDaoProvider;

  private final Provider<Executor> executorProvider;

  public SettingsReaderFactory(Provider<DeviceIdDao> deviceIdDaoProvider,
      Provider<Executor> executorProvider) {
    this.deviceIdDaoProvider = deviceIdDaoProvider;
    this.executorProvider = executorProvider;
  }

  public static SettingsReaderFactory create(Provider<DeviceIdDao> deviceIdDaoProvider,
      Provider<Executor> executorProvider) {
    return new SettingsReaderFactory(deviceIdDaoProvider, executorProvider);
  }

  public static SettingsReader provide(DeviceIdDao deviceIdDao, Executor executor) {
    return new SettingsReader(deviceIdDao, executor);
  }

  @Override
  public SettingsReader get() {
    // The DAO goes first and the executor second, matching SettingsReader's constructor.
    return provide(deviceIdDaoProvider.get(), executorProvider.get());
  }
}
