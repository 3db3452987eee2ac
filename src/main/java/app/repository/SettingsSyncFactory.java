package app.repository;

import app.database.dao.EndpointStore;
import app.database.dao.SessionDao;
import app.database.dao.SessionStore;

import app.network.SessionApi;

import app.util3.ApiClient;

import providers.e_2;
import providers.i_2;

/**
 * Builds SessionRepositoryImpl. Every get() fetches all five dependencies again and constructs a
 * new instance.
 */
public final class SettingsSyncFactory implements e_2<SessionRepositoryImpl> {
  private final i_2<SessionApi> sessionApi;

  private final i_2<EndpointStore> endpointStore;

  private final i_2<SessionStore> sessionStore;

  private final i_2<SessionDao> sessionDao;

  private final i_2<ApiClient> apiClient;

  public SettingsSyncFactory(i_2<SessionApi> sessionApi,
      i_2<EndpointStore> endpointStore, i_2<SessionStore> sessionStore,
      i_2<SessionDao> sessionDao, i_2<ApiClient> apiClient) {
    this.sessionApi = sessionApi;
    this.endpointStore = endpointStore;
    this.sessionStore = sessionStore;
    this.sessionDao = sessionDao;
    this.apiClient = apiClient;
  }

  public static SettingsSyncFactory create(i_2<SessionApi> sessionApi,
      i_2<EndpointStore> endpointStore, i_2<SessionStore> sessionStore,
      i_2<SessionDao> sessionDao, i_2<ApiClient> apiClient) {
    return new SettingsSyncFactory(sessionApi, endpointStore, sessionStore, sessionDao, apiClient);
  }

  public static SessionRepositoryImpl newInstance(SessionApi sessionApi,
      EndpointStore endpointStore, SessionStore sessionStore, SessionDao sessionDao,
      ApiClient apiClient) {
    // Argument order must follow the SessionRepositoryImpl constructor signature. The values are
    // passed straight through.
    return new SessionRepositoryImpl(sessionApi, endpointStore, sessionStore, sessionDao, apiClient);
  }

  @Override
  public SessionRepositoryImpl get() {
    return newInstance(sessionApi.get(), endpointStore.get(), sessionStore.get(), sessionDao.get(), apiClient.get());
  }
}
