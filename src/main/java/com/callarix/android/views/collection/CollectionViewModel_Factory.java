package com.callarix.android.views.collection;

import app.repository.SessionState;
import app.repository.CatalogRepository;
import app.repository.CfgMenuRepository;
import app.repository.ContentListRepository;
import app.repository.RightsEvaluator;
import app.repository.ServiceDirectoryRepository;
import app.startup.ContentUseCase;
import app.util.AppPreferences;

import ig.e_2;

import io.reactivex.disposables.CompositeDisposable;

import mg.a_2;

/**
 * Builds CollectionViewModel in two steps: the constructor arguments first, then the three
 * field-injected members. Every call to get() creates a new view model.
 */
public final class CollectionViewModel_Factory implements e_2<CollectionViewModel> {
  private final a_2<CfgMenuRepository> modifierSourceProvider;

  private final a_2<SessionState> userSessionProvider;

  private final a_2<ServiceDirectoryRepository> endpointRepositoryProvider;

  private final a_2<AppPreferences> configProvider;

  private final a_2<RightsEvaluator> rightsManagerProvider;

  private final a_2<CatalogRepository> collectionStoreProvider;

  private final a_2<ContentListRepository> contentFilterProvider;

  private final a_2<ContentUseCase> repositoryProvider;

  private final a_2<CompositeDisposable> disposablesProvider;

  public CollectionViewModel_Factory(a_2<CfgMenuRepository> modifierSourceProvider,
      a_2<SessionState> userSessionProvider,
      a_2<ServiceDirectoryRepository> endpointRepositoryProvider,
      a_2<AppPreferences> configProvider, a_2<RightsEvaluator> rightsManagerProvider,
      a_2<CatalogRepository> collectionStoreProvider,
      a_2<ContentListRepository> contentFilterProvider,
      a_2<ContentUseCase> repositoryProvider,
      a_2<CompositeDisposable> disposablesProvider) {
    this.modifierSourceProvider = modifierSourceProvider;
    this.userSessionProvider = userSessionProvider;
    this.endpointRepositoryProvider = endpointRepositoryProvider;
    this.configProvider = configProvider;
    this.rightsManagerProvider = rightsManagerProvider;
    this.collectionStoreProvider = collectionStoreProvider;
    this.contentFilterProvider = contentFilterProvider;
    this.repositoryProvider = repositoryProvider;
    this.disposablesProvider = disposablesProvider;
  }

  @Override
  public CollectionViewModel get() {
    // contentFilter, repository and disposables are assigned only after the constructor returns,
    // so the constructor must not use them.
    CollectionViewModel instance = newInstance(modifierSourceProvider.get(), userSessionProvider.get(), endpointRepositoryProvider.get(), configProvider.get(), rightsManagerProvider.get(), collectionStoreProvider.get());
    CollectionViewModel_MembersInjector.injectContentFilter(instance, contentFilterProvider.get());
    CollectionViewModel_MembersInjector.injectRepository(instance, repositoryProvider.get());
    CollectionViewModel_MembersInjector.injectDisposables(instance, disposablesProvider.get());
    return instance;
  }

  public static CollectionViewModel_Factory create(
      a_2<CfgMenuRepository> modifierSourceProvider,
      a_2<SessionState> userSessionProvider,
      a_2<ServiceDirectoryRepository> endpointRepositoryProvider,
      a_2<AppPreferences> configProvider, a_2<RightsEvaluator> rightsManagerProvider,
      a_2<CatalogRepository> collectionStoreProvider,
      a_2<ContentListRepository> contentFilterProvider,
      a_2<ContentUseCase> repositoryProvider,
      a_2<CompositeDisposable> disposablesProvider) {
    return new CollectionViewModel_Factory(modifierSourceProvider, userSessionProvider, endpointRepositoryProvider, configProvider, rightsManagerProvider, collectionStoreProvider, contentFilterProvider, repositoryProvider, disposablesProvider);
  }

  /**
   * Skips member injection. A view model made here has null contentFilter, repository and
   * disposables until the injector methods are called.
   */
  public static CollectionViewModel newInstance(CfgMenuRepository modifierSource,
      SessionState userSession, ServiceDirectoryRepository endpointRepository,
      AppPreferences config, RightsEvaluator rightsManager, CatalogRepository collectionStore) {
    return new CollectionViewModel(modifierSource, userSession, endpointRepository, config, rightsManager, collectionStore);
  }
}
