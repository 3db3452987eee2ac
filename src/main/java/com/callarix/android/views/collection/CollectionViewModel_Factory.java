/*
 * Builds CollectionViewModel instances for dependency injection in two steps. First, the six
 * constructor dependencies are fetched from their providers and passed to the constructor. Then
 * the other three are fetched and written into fields through CollectionViewModel_MembersInjector.
 * Each get() asks every provider again, so whether instances are shared depends on the providers.
 * create() and newInstance() are static entry points for callers holding providers or plain
 * dependencies.
 */
package com.callarix.android.views.collection;

import app.repository.SessionState;
import app.repository.CatalogRepository;
import app.repository.CfgMenuRepository;
import app.repository.ContentListRepository;
import app.repository.RightsEvaluator;
import app.repository.ServiceDirectoryRepository;
import app.startup.ContentUseCase;
import app.util.AppPreferences;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Holds providers rather than instances, so dependencies are resolved at each get() call and not
 * when the factory is built.
 */
public final class CollectionViewModel_Factory implements Factory<CollectionViewModel> {
  private final Provider<CfgMenuRepository> modifierSourceProvider;

  private final Provider<SessionState> userSessionProvider;

  private final Provider<ServiceDirectoryRepository> endpointRepositoryProvider;

  private final Provider<AppPreferences> configProvider;

  private final Provider<RightsEvaluator> rightsManagerProvider;

  private final Provider<CatalogRepository> collectionStoreProvider;

  /**
   * These three providers feed field injection and are not constructor arguments.
   */
  private final Provider<ContentListRepository> contentFilterProvider;

  private final Provider<ContentUseCase> contentUseCaseProvider;

  private final Provider<CompositeDisposable> disposablesProvider;

  /**
   * Only stores the nine providers and calls none of them.
   */
  public CollectionViewModel_Factory(Provider<CfgMenuRepository> modifierSourceProvider,
      Provider<SessionState> userSessionProvider,
      Provider<ServiceDirectoryRepository> endpointRepositoryProvider,
      Provider<AppPreferences> configProvider, Provider<RightsEvaluator> rightsManagerProvider,
      Provider<CatalogRepository> collectionStoreProvider,
      Provider<ContentListRepository> contentFilterProvider,
      Provider<ContentUseCase> contentUseCaseProvider,
      Provider<CompositeDisposable> disposablesProvider) {
    this.modifierSourceProvider = modifierSourceProvider;
    this.userSessionProvider = userSessionProvider;
    this.endpointRepositoryProvider = endpointRepositoryProvider;
    this.configProvider = configProvider;
    this.rightsManagerProvider = rightsManagerProvider;
    this.collectionStoreProvider = collectionStoreProvider;
    this.contentFilterProvider = contentFilterProvider;
    this.contentUseCaseProvider = contentUseCaseProvider;
    this.disposablesProvider = disposablesProvider;
  }

  @Override
  public CollectionViewModel get() {
    // contentFilter, contentUseCase and disposables are assigned only after the constructor returns,
    // so the constructor must not use them.
    CollectionViewModel instance = newInstance(modifierSourceProvider.get(), userSessionProvider.get(), endpointRepositoryProvider.get(), configProvider.get(), rightsManagerProvider.get(), collectionStoreProvider.get());
    // All three fields are set before get() returns, so a caller of get() always receives a fully
    // injected view model.
    CollectionViewModel_MembersInjector.injectContentFilter(instance, contentFilterProvider.get());
    CollectionViewModel_MembersInjector.injectContentUseCase(instance, contentUseCaseProvider.get());
    CollectionViewModel_MembersInjector.injectDisposables(instance, disposablesProvider.get());
    return instance;
  }

  /**
   * Returns a new factory on every call, with no caching.
   */
  public static CollectionViewModel_Factory create(
      Provider<CfgMenuRepository> modifierSourceProvider,
      Provider<SessionState> userSessionProvider,
      Provider<ServiceDirectoryRepository> endpointRepositoryProvider,
      Provider<AppPreferences> configProvider, Provider<RightsEvaluator> rightsManagerProvider,
      Provider<CatalogRepository> collectionStoreProvider,
      Provider<ContentListRepository> contentFilterProvider,
      Provider<ContentUseCase> contentUseCaseProvider,
      Provider<CompositeDisposable> disposablesProvider) {
    return new CollectionViewModel_Factory(modifierSourceProvider, userSessionProvider, endpointRepositoryProvider, configProvider, rightsManagerProvider, collectionStoreProvider, contentFilterProvider, contentUseCaseProvider, disposablesProvider);
  }

  /**
   * Skips member injection. A view model made here has null contentFilter, contentUseCase and
   * disposables until the injector methods are called.
   */
  public static CollectionViewModel newInstance(CfgMenuRepository modifierSource,
      SessionState userSession, ServiceDirectoryRepository endpointRepository,
      AppPreferences config, RightsEvaluator rightsManager, CatalogRepository collectionStore) {
    return new CollectionViewModel(modifierSource, userSession, endpointRepository, config, rightsManager, collectionStore);
  }
}
