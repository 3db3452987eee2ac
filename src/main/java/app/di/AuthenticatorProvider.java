package app.di;

import app.auth.AuthorizationBuilder;
import app.repository.InitDataRepository;
import app.repository.ServiceDirectoryRepository;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.Authenticator;

/**
 * Factory for the OkHttp Authenticator, which AppModule builds from three dependencies.
 */
public final class AuthenticatorProvider implements Factory<Authenticator> {
  private final AppModule module;

  private final Provider<InitDataRepository> sessionProvider;

  private final Provider<AuthorizationBuilder> tokenStoreProvider;

  private final Provider<ServiceDirectoryRepository> refreshProvider;

  public AuthenticatorProvider(AppModule module, Provider<InitDataRepository> sessionProvider,
      Provider<AuthorizationBuilder> tokenStoreProvider,
      Provider<ServiceDirectoryRepository> refreshProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
    this.tokenStoreProvider = tokenStoreProvider;
    this.refreshProvider = refreshProvider;
  }

  /**
   * Only tokenStoreProvider is resolved to an instance here. The other two pass through DoubleCheck.a and
   * reach the module as dagger.Lazy values, so no InitDataRepository or ServiceDirectoryRepository is
   * obtained by this call.
   */
  @Override
  public Authenticator get() {
    return provideAuthenticator(module, DoubleCheck.lazy(sessionProvider), tokenStoreProvider.get(), DoubleCheck.lazy(refreshProvider));
  }

  public static AuthenticatorProvider create(AppModule module,
      Provider<InitDataRepository> sessionProvider,
      Provider<AuthorizationBuilder> tokenStoreProvider,
      Provider<ServiceDirectoryRepository> refreshProvider) {
    return new AuthenticatorProvider(module, sessionProvider, tokenStoreProvider, refreshProvider);
  }

  /**
   * Takes those two dependencies as dagger.Lazy values rather than instances, and they are handed on
   * unchanged.
   */
  public static Authenticator provideAuthenticator(AppModule module,
      dagger.Lazy<InitDataRepository> initDataRepository,
      AuthorizationBuilder authorizationBuilder,
      dagger.Lazy<ServiceDirectoryRepository> serviceDirectoryRepository) {
    return Preconditions.checkNotNullFromProvides(module.provideAuthenticator( initDataRepository,  authorizationBuilder,  serviceDirectoryRepository));
  }
}
