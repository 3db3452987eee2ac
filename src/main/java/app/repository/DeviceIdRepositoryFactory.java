/*
 * Supplies DeviceIdRepository objects from a DeviceIdStore provider and an Executor provider.
 * get() resolves both and hands them to newInstance, which calls the constructor.
 */
package app.repository;

import app.database.dao.DeviceIdStore;

import java.util.concurrent.Executor;

import dagger.internal.Factory;
import javax.inject.Provider;
public final class DeviceIdRepositoryFactory implements Factory<DeviceIdRepository> {
  private final Provider<DeviceIdStore> deviceIdStoreProvider;

  private final Provider<Executor> executorProvider;

  public DeviceIdRepositoryFactory(Provider<DeviceIdStore> deviceIdStoreProvider,
      Provider<Executor> executorProvider) {
    this.deviceIdStoreProvider = deviceIdStoreProvider;
    this.executorProvider = executorProvider;
  }

  public static DeviceIdRepositoryFactory create(Provider<DeviceIdStore> deviceIdStoreProvider,
      Provider<Executor> executorProvider) {
    return new DeviceIdRepositoryFactory(deviceIdStoreProvider, executorProvider);
  }

  public static DeviceIdRepository newInstance(DeviceIdStore deviceIdStore, Executor executor) {
    return new DeviceIdRepository(deviceIdStore, executor);
  }

  @Override
  public DeviceIdRepository get() {
    // A new repository is built on every call. Nothing from one call is reused by the next.
    return newInstance(deviceIdStoreProvider.get(), executorProvider.get());
  }
}
