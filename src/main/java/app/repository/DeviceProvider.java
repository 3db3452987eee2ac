/*
 * Supplies CTokenRepository objects to the dependency graph from four providers: a session API, an
 * endpoint store, a login DAO and an ApiClient. create and the constructor only keep the
 * providers. get() resolves them and passes the values to newInstance, which runs the
 * CTokenRepository constructor.
 */
package app.repository;

import app.database.dao.EndpointStore;
import app.database.dao.LoginDao;
import app.network.SessionApi;
import app.util3.ApiClient;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class DeviceProvider implements Factory<CTokenRepository> {
  private final Provider<SessionApi> sessionApiProvider;

  private final Provider<EndpointStore> endpointStoreProvider;

  private final Provider<LoginDao> loginDaoProvider;

  private final Provider<ApiClient> apiClientProvider;

  public DeviceProvider(Provider<SessionApi> sessionApiProvider,
      Provider<EndpointStore> endpointStoreProvider, Provider<LoginDao> loginDaoProvider,
      Provider<ApiClient> apiClientProvider) {
    this.sessionApiProvider = sessionApiProvider;
    this.endpointStoreProvider = endpointStoreProvider;
    this.loginDaoProvider = loginDaoProvider;
    this.apiClientProvider = apiClientProvider;
  }

  public static DeviceProvider create(Provider<SessionApi> sessionApiProvider,
      Provider<EndpointStore> endpointStoreProvider, Provider<LoginDao> loginDaoProvider,
      Provider<ApiClient> apiClientProvider) {
    return new DeviceProvider(sessionApiProvider, endpointStoreProvider, loginDaoProvider, apiClientProvider);
  }

  /**
   * The arguments go to the constructor in this exact order, and the four parameter types differ,
   * so any reordering shows up at compile time.
   */
  public static CTokenRepository newInstance(SessionApi sessionApi, EndpointStore endpointStore,
      LoginDao loginDao, ApiClient apiClient) {
    return new CTokenRepository(sessionApi, endpointStore, loginDao, apiClient);
  }

  @Override
  public CTokenRepository get() {
    // Each call returns a separate CTokenRepository built from freshly resolved provider values.
    return newInstance(sessionApiProvider.get(), endpointStoreProvider.get(), loginDaoProvider.get(), apiClientProvider.get());
  }
}
