/*
 * Resolves an AuthRepository, ServiceDirectoryRepository, PreferencesManager and
 * ContentRepository2 only when get is called. It then delegates to the static provideInstance,
 * which callers already holding all four can use directly. No instance is cached here, so every
 * get repeats the four provider lookups and the module call.
 */
package app.di3;

import app.repository.AuthRepository;
import app.repository.ContentRepository2;
import app.repository.ServiceDirectoryRepository;
import app.repository.SearcherUseCase;
import app.util3.PreferencesManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies SearcherUseCase from AppModule.provideTransactionRepository, which takes four
 * dependencies, each from its own provider.
 */
public final class ViewModelEFactory implements Factory<SearcherUseCase> {
  private final AppModule module;

  /**
   * Supplies the AuthRepository, the first argument to provideTransactionRepository; the three
   * provider fields below follow in argument order.
   */
  private final Provider<AuthRepository> useCaseProvider;

  private final Provider<ServiceDirectoryRepository> repositoryProvider;

  private final Provider<PreferencesManager> mapperProvider;

  private final Provider<ContentRepository2> listenerProvider;

  public ViewModelEFactory(AppModule module, Provider<AuthRepository> useCaseProvider,
      Provider<ServiceDirectoryRepository> repositoryProvider,
      Provider<PreferencesManager> mapperProvider,
      Provider<ContentRepository2> listenerProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
    this.repositoryProvider = repositoryProvider;
    this.mapperProvider = mapperProvider;
    this.listenerProvider = listenerProvider;
  }

  public static ViewModelEFactory create(AppModule module, Provider<AuthRepository> useCaseProvider,
      Provider<ServiceDirectoryRepository> repositoryProvider,
      Provider<PreferencesManager> mapperProvider,
      Provider<ContentRepository2> listenerProvider) {
    return new ViewModelEFactory(module, useCaseProvider, repositoryProvider, mapperProvider, listenerProvider);
  }

  public static SearcherUseCase provideInstance(AppModule module, AuthRepository useCaseProvider,
      ServiceDirectoryRepository repositoryProvider, PreferencesManager mapperProvider,
      ContentRepository2 listenerProvider) {
    // A null from provideTransactionRepository becomes a NullPointerException here, so an injected
    // SearcherUseCase is never null.
    return Preconditions.checkNotNullFromProvides(module.provideTransactionRepository(useCaseProvider, repositoryProvider, mapperProvider, listenerProvider));
  }

  @Override
  public SearcherUseCase get() {
    // Providers are queried left to right in argument order, so one that throws stops the later
    // lookups and the module call.
    return provideInstance(module, useCaseProvider.get(), repositoryProvider.get(), mapperProvider.get(), listenerProvider.get());
  }
}
