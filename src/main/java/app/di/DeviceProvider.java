package app.di;

import app.repository.TokenSource;
import token.TokenStorage;
import ig.e_2;
import ig.h_2;
import mg.a_2;

/**
 * Factory for TokenSource, which AppComponent builds over a TokenStorage.
 */
public final class DeviceProvider implements e_2<TokenSource> {
  private final AppComponent module;

  private final a_2<TokenStorage> provider;

  public DeviceProvider(AppComponent module, a_2<TokenStorage> provider) {
    this.module = module;
    this.provider = provider;
  }

  /**
   * The TokenStorage is resolved on every call before the module method runs. No result is kept.
   */
  @Override
  public TokenSource get() {
    return provideDevice(module, provider.get());
  }

  public static DeviceProvider create(AppComponent module, a_2<TokenStorage> provider) {
    return new DeviceProvider(module, provider);
  }

  public static TokenSource provideDevice(AppComponent module, TokenStorage dependency) {
    return h_2.e(module.provideTokenSource(dependency));
  }
}
