package app.di3;

import app.repository.AuthRepository;
import app.repository.ContentRepository2;
import app.repository.ServiceDirectoryRepository;
import app.repository.SessionState;
import app.util3.PreferencesManager;
import providers.e_2;
import providers.h_2;
import providers.i_2;

/**
 * Supplies SessionState from AppModule.provideTransactionRepository, which takes four
 * dependencies, each from its own provider.
 */
public final class ViewModelEFactory implements e_2<SessionState> {
  private final AppModule module;

  private final i_2<AuthRepository> useCaseProvider;

  private final i_2<ServiceDirectoryRepository> repositoryProvider;

  private final i_2<PreferencesManager> mapperProvider;

  private final i_2<ContentRepository2> listenerProvider;

  public ViewModelEFactory(AppModule module, i_2<AuthRepository> useCaseProvider,
      i_2<ServiceDirectoryRepository> repositoryProvider,
      i_2<PreferencesManager> mapperProvider,
      i_2<ContentRepository2> listenerProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
    this.repositoryProvider = repositoryProvider;
    this.mapperProvider = mapperProvider;
    this.listenerProvider = listenerProvider;
  }

  public static ViewModelEFactory create(AppModule module, i_2<AuthRepository> useCaseProvider,
      i_2<ServiceDirectoryRepository> repositoryProvider,
      i_2<PreferencesManager> mapperProvider,
      i_2<ContentRepository2> listenerProvider) {
    return new ViewModelEFactory(module, useCaseProvider, repositoryProvider, mapperProvider, listenerProvider);
  }

  /**
   * Arguments are passed by position: AuthRepository, ServiceDirectoryRepository,
   * PreferencesManager, ContentRepository2. This order must match provideTransactionRepository.
   */
  public static SessionState provideInstance(AppModule module, AuthRepository useCaseProvider,
      ServiceDirectoryRepository repositoryProvider, PreferencesManager mapperProvider,
      ContentRepository2 listenerProvider) {
    return h_2.e(module.provideTransactionRepository(useCaseProvider, repositoryProvider, mapperProvider, listenerProvider));
  }

  /**
   * All four providers are read, left to right, on every call; nothing is kept between calls.
   */
  @Override
  public SessionState get() {
    return provideInstance(module, useCaseProvider.get(), repositoryProvider.get(), mapperProvider.get(), listenerProvider.get());
  }
}
