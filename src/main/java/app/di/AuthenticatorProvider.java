package app.di;

import app.auth.AuthorizationBuilder;
import app.repository.InitDataRepository;
import app.repository.ServiceDirectoryRepository;
import ig.d_2;
import ig.e_2;
import ig.h_2;
import mg.a_2;
import okhttp3.Authenticator;

/**
 * Factory for the OkHttp Authenticator, which AppComponent builds from three dependencies.
 */
public final class AuthenticatorProvider implements e_2<Authenticator> {
  private final AppComponent module;

  private final a_2<InitDataRepository> sessionProvider;

  private final a_2<AuthorizationBuilder> tokenStoreProvider;

  private final a_2<ServiceDirectoryRepository> refreshProvider;

  public AuthenticatorProvider(AppComponent module, a_2<InitDataRepository> sessionProvider,
      a_2<AuthorizationBuilder> tokenStoreProvider,
      a_2<ServiceDirectoryRepository> refreshProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
    this.tokenStoreProvider = tokenStoreProvider;
    this.refreshProvider = refreshProvider;
  }

  /**
   * Only tokenStoreProvider is resolved to an instance here. The other two pass through d_2.a and
   * reach the module as fg.a_2 values, so no InitDataRepository or ServiceDirectoryRepository is
   * obtained by this call.
   */
  @Override
  public Authenticator get() {
    return provideAuthenticator(module, d_2.a(sessionProvider), tokenStoreProvider.get(), d_2.a(refreshProvider));
  }

  public static AuthenticatorProvider create(AppComponent module,
      a_2<InitDataRepository> sessionProvider,
      a_2<AuthorizationBuilder> tokenStoreProvider,
      a_2<ServiceDirectoryRepository> refreshProvider) {
    return new AuthenticatorProvider(module, sessionProvider, tokenStoreProvider, refreshProvider);
  }

  /**
   * Takes those two dependencies as fg.a_2 values rather than instances, and they are handed on
   * unchanged.
   */
  public static Authenticator provideAuthenticator(AppComponent module,
      fg.a_2<InitDataRepository> initDataRepository,
      AuthorizationBuilder authorizationBuilder,
      fg.a_2<ServiceDirectoryRepository> serviceDirectoryRepository) {
    return h_2.e(module.provideAuthenticator( initDataRepository,  authorizationBuilder,  serviceDirectoryRepository));
  }
}
