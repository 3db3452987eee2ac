/*
 * Supplies ServiceDirectoryRepository instances to Dagger from five providers: an SdModelApi, an
 * EndpointStore, an SdDao, an Executor and an ApiClient. Each get() resolves all five and passes
 * them in that order to newInstance, so a new repository is built per call. create() and the
 * constructor only store the providers.
 */
package app.repository;

import app.database.dao.EndpointStore;
import app.database.dao.SdDao;
import app.network.SdModelApi;
import app.util3.ApiClient;

import java.util.concurrent.Executor;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class DeviceManagerFactory implements Factory<ServiceDirectoryRepository> {
  private final Provider<SdModelApi> serviceProvider;

  private final Provider<EndpointStore> tokenProvider;

  private final Provider<SdDao> storeProvider;

  private final Provider<Executor> executorProvider;

  private final Provider<ApiClient> clientProvider;

  public DeviceManagerFactory(Provider<SdModelApi> serviceProvider,
      Provider<EndpointStore> tokenProvider, Provider<SdDao> storeProvider,
      Provider<Executor> executorProvider, Provider<ApiClient> clientProvider) {
    this.serviceProvider = serviceProvider;
    this.tokenProvider = tokenProvider;
    this.storeProvider = storeProvider;
    this.executorProvider = executorProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public ServiceDirectoryRepository get() {
    // All providers are resolved on every call. Whether the stores, executor and client are shared
    // between repositories depends on how those providers are scoped.
    return newInstance(serviceProvider.get(), tokenProvider.get(), storeProvider.get(), executorProvider.get(), clientProvider.get());
  }

  public static DeviceManagerFactory create(Provider<SdModelApi> serviceProvider,
      Provider<EndpointStore> tokenProvider, Provider<SdDao> storeProvider,
      Provider<Executor> executorProvider, Provider<ApiClient> clientProvider) {
    return new DeviceManagerFactory(serviceProvider, tokenProvider, storeProvider, executorProvider, clientProvider);
  }

  /**
   * Lets callers that already hold the dependencies build the repository without wrapping them in
   * providers.
   */
  public static ServiceDirectoryRepository newInstance(SdModelApi serviceProvider, EndpointStore tokenProvider, SdDao storeProvider, Executor executorProvider, ApiClient clientProvider) {
    return new ServiceDirectoryRepository(serviceProvider, tokenProvider, storeProvider, executorProvider, clientProvider);
  }
}
