/*
 * Supplies a TokenSource. Every get() resolves a TokenStorage from the provider and passes it to
 * provideDevice, which calls AppModule.provideTokenSource. The two method names differ, so search
 * for provideTokenSource when tracing where the value is built.
 */
package app.di;

import app.repository.TokenSource;
import token.TokenStorage;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for TokenSource, which AppModule builds over a TokenStorage.
 */
public final class DeviceProvider implements Factory<TokenSource> {
  private final AppModule module;

  private final Provider<TokenStorage> provider;

  public DeviceProvider(AppModule module, Provider<TokenStorage> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public TokenSource get() {
    return provideDevice(module, provider.get());
  }

  public static DeviceProvider create(AppModule module, Provider<TokenStorage> provider) {
    return new DeviceProvider(module, provider);
  }

  public static TokenSource provideDevice(AppModule module, TokenStorage dependency) {
    // A null from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.provideTokenSource(dependency));
  }
}
