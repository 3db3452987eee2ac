/*
 * Builds the okhttp3 Authenticator on each get by handing AppModule.provideAuthenticator three
 * lazily resolved repositories and one AuthorizationBuilder resolved immediately. create and the
 * constructor only store the module and the four providers; no work happens until get.
 */
package app.di3;

import app.auth.AuthorizationBuilder;

import app.repository.AnonymousRepository;
import app.repository.InitDataRepository;
import app.repository.ServiceDirectoryRepository;

import okhttp3.Authenticator;

/**
 * Supplies the okhttp3 Authenticator through AppModule.provideAuthenticator. The field names do
 * not match their types: configProvider holds AuthorizationBuilder and tokenProvider holds
 * AnonymousRepository.
 */
public final class ProvideAuthenticatorFactory implements dagger.internal.Factory<Authenticator> {
  private final AppModule module;
  private final javax.inject.Provider<InitDataRepository> sessionProvider;
  private final javax.inject.Provider<AuthorizationBuilder> configProvider;
  private final javax.inject.Provider<ServiceDirectoryRepository> userProvider;
  private final javax.inject.Provider<AnonymousRepository> tokenProvider;

  public ProvideAuthenticatorFactory(AppModule module,
      javax.inject.Provider<InitDataRepository> sessionProvider, javax.inject.Provider<AuthorizationBuilder> configProvider,
      javax.inject.Provider<ServiceDirectoryRepository> userProvider, javax.inject.Provider<AnonymousRepository> tokenProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
    this.configProvider = configProvider;
    this.userProvider = userProvider;
    this.tokenProvider = tokenProvider;
  }

  public static ProvideAuthenticatorFactory create(AppModule module,
      javax.inject.Provider<InitDataRepository> sessionProvider, javax.inject.Provider<AuthorizationBuilder> configProvider,
      javax.inject.Provider<ServiceDirectoryRepository> userProvider, javax.inject.Provider<AnonymousRepository> tokenProvider) {
    return new ProvideAuthenticatorFactory(module, sessionProvider, configProvider, userProvider, tokenProvider);
  }

  /**
   * Static path for callers that already hold the Lazy wrappers and the builder; a null from the
   * module makes checkNotNullFromProvides throw NullPointerException.
   */
  public static Authenticator provideInstance(AppModule module,
      dagger.Lazy<InitDataRepository> sessionProvider, AuthorizationBuilder configProvider,
      dagger.Lazy<ServiceDirectoryRepository> userProvider, dagger.Lazy<AnonymousRepository> tokenProvider) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideAuthenticator(sessionProvider, configProvider, userProvider, tokenProvider));
  }

  @Override
  public Authenticator get() {
    // Three providers are passed through dagger.internal.DoubleCheck.b to match the dagger.Lazy parameters. configProvider
    // is instead resolved at once with get().
    return provideInstance(module, dagger.internal.DoubleCheck.lazy(sessionProvider), configProvider.get(), dagger.internal.DoubleCheck.lazy(userProvider), dagger.internal.DoubleCheck.lazy(tokenProvider));
  }
}
