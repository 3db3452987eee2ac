/*
 * Dagger factory for SessionRepositoryImpl that keeps one Provider for each of its five
 * dependencies: the session API, endpoint store, session store, session DAO and ApiClient. The
 * constructor and create() only store the providers. get() resolves every provider anew and passes
 * the values to newInstance, which calls the repository constructor directly.
 */
package app.repository;

import app.database.dao.EndpointStore;
import app.database.dao.SessionDao;
import app.database.dao.SessionStore;

import app.network.SessionApi;

import app.util3.ApiClient;

import dagger.internal.Factory;
import javax.inject.Provider;
public final class SettingsSyncFactory implements Factory<SessionRepositoryImpl> {
  private final Provider<SessionApi> sessionApi;

  private final Provider<EndpointStore> endpointStore;

  private final Provider<SessionStore> sessionStore;

  private final Provider<SessionDao> sessionDao;

  private final Provider<ApiClient> apiClient;

  public SettingsSyncFactory(Provider<SessionApi> sessionApi,
      Provider<EndpointStore> endpointStore, Provider<SessionStore> sessionStore,
      Provider<SessionDao> sessionDao, Provider<ApiClient> apiClient) {
    this.sessionApi = sessionApi;
    this.endpointStore = endpointStore;
    this.sessionStore = sessionStore;
    this.sessionDao = sessionDao;
    this.apiClient = apiClient;
  }

  public static SettingsSyncFactory create(Provider<SessionApi> sessionApi,
      Provider<EndpointStore> endpointStore, Provider<SessionStore> sessionStore,
      Provider<SessionDao> sessionDao, Provider<ApiClient> apiClient) {
    return new SettingsSyncFactory(sessionApi, endpointStore, sessionStore, sessionDao, apiClient);
  }

  /**
   * Can be used without providers when all five dependencies are already at hand.
   */
  public static SessionRepositoryImpl newInstance(SessionApi sessionApi,
      EndpointStore endpointStore, SessionStore sessionStore, SessionDao sessionDao,
      ApiClient apiClient) {
    return new SessionRepositoryImpl(sessionApi, endpointStore, sessionStore, sessionDao, apiClient);
  }

  @Override
  public SessionRepositoryImpl get() {
    // A new SessionRepositoryImpl is built on every call, and any sharing of the API, stores or
    // client comes from how their providers are bound.
    return newInstance(sessionApi.get(), endpointStore.get(), sessionStore.get(), sessionDao.get(), apiClient.get());
  }
}
