/*
 * Supplies SignatureInterceptor: get() resolves an AuthorizationBuilder at once but wraps the two
 * repository providers with DoubleCheck.lazy, then passes all three to
 * ApiModule.provideInterceptor through the static provide, which rejects a null result.
 */
package app.di3;

import app.auth.AuthorizationBuilder;
import app.repository.AnonymousRepository;
import app.repository.ServiceDirectoryRepository;
import app.util3.SignatureInterceptor;

import dagger.Lazy;
import providers.DoubleCheck;
import dagger.internal.Provider;

public final class HttpInterceptorFactory implements dagger.internal.Factory<SignatureInterceptor> {
  private final ApiModule module;

  private final Provider<AuthorizationBuilder> helperProvider;

  private final Provider<ServiceDirectoryRepository> sessionProvider;

  private final Provider<AnonymousRepository> settingsProvider;

  public HttpInterceptorFactory(
      ApiModule module,
      Provider<AuthorizationBuilder> helperProvider,
      Provider<ServiceDirectoryRepository> sessionProvider,
      Provider<AnonymousRepository> settingsProvider) {
    this.module = module;
    this.helperProvider = helperProvider;
    this.sessionProvider = sessionProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public SignatureInterceptor get() {
    // Only helperProvider is resolved with get() here; the repository providers are passed wrapped
    // by DoubleCheck.lazy to match the Lazy parameters of provideInterceptor, and new wrappers are
    // made on every call.
    return provide(
        module, helperProvider.get(), DoubleCheck.lazy(sessionProvider), DoubleCheck.lazy(settingsProvider));
  }

  public static HttpInterceptorFactory create(
      ApiModule module,
      Provider<AuthorizationBuilder> helperProvider,
      Provider<ServiceDirectoryRepository> sessionProvider,
      Provider<AnonymousRepository> settingsProvider) {
    return new HttpInterceptorFactory(module, helperProvider, sessionProvider, settingsProvider);
  }

  /**
   * Callers already holding Lazy handles can use this directly; any Lazy implementation is
   * accepted, not only DoubleCheck ones.
   */
  public static SignatureInterceptor provide(
      ApiModule instance,
      AuthorizationBuilder helper,
      Lazy<ServiceDirectoryRepository> session,
      Lazy<AnonymousRepository> settings) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideInterceptor(helper, session, settings));
  }
}
