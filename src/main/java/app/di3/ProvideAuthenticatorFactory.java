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
public final class ProvideAuthenticatorFactory implements q8.e_2<Authenticator> {
  private final AppModule module;
  private final q8.i_2<InitDataRepository> sessionProvider;
  private final q8.i_2<AuthorizationBuilder> configProvider;
  private final q8.i_2<ServiceDirectoryRepository> userProvider;
  private final q8.i_2<AnonymousRepository> tokenProvider;

  public ProvideAuthenticatorFactory(AppModule module,
      q8.i_2<InitDataRepository> sessionProvider, q8.i_2<AuthorizationBuilder> configProvider,
      q8.i_2<ServiceDirectoryRepository> userProvider, q8.i_2<AnonymousRepository> tokenProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
    this.configProvider = configProvider;
    this.userProvider = userProvider;
    this.tokenProvider = tokenProvider;
  }

  public static ProvideAuthenticatorFactory create(AppModule module,
      q8.i_2<InitDataRepository> sessionProvider, q8.i_2<AuthorizationBuilder> configProvider,
      q8.i_2<ServiceDirectoryRepository> userProvider, q8.i_2<AnonymousRepository> tokenProvider) {
    return new ProvideAuthenticatorFactory(module, sessionProvider, configProvider, userProvider, tokenProvider);
  }

  public static Authenticator provideInstance(AppModule module,
      n8.a_2<InitDataRepository> sessionProvider, AuthorizationBuilder configProvider,
      n8.a_2<ServiceDirectoryRepository> userProvider, n8.a_2<AnonymousRepository> tokenProvider) {
    return q8.h_2.e(module.provideAuthenticator(sessionProvider, configProvider, userProvider, tokenProvider));
  }

  @Override
  public Authenticator get() {
    // Three providers are passed through q8.d_2.b to match the n8.a_2 parameters. configProvider
    // is instead resolved at once with get().
    return provideInstance(module, q8.d_2.b(sessionProvider), configProvider.get(), q8.d_2.b(userProvider), q8.d_2.b(tokenProvider));
  }
}
