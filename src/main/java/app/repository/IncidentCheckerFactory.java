/*
 * Supplies IncidentChecker instances to Dagger. get() resolves the IncidentApi and Executor
 * providers on every call and passes them to newInstance, so each call returns a new checker.
 */
package app.repository;

import app.network.IncidentApi;

import java.util.concurrent.Executor;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class IncidentCheckerFactory implements Factory<IncidentChecker> {
  private final Provider<IncidentApi> serviceProvider;

  private final Provider<Executor> executorProvider;

  public IncidentCheckerFactory(Provider<IncidentApi> serviceProvider,
      Provider<Executor> executorProvider) {
    this.serviceProvider = serviceProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public IncidentChecker get() {
    return newInstance(serviceProvider.get(), executorProvider.get());
  }

  public static IncidentCheckerFactory create(Provider<IncidentApi> serviceProvider,
      Provider<Executor> executorProvider) {
    // Only stores the providers; nothing is resolved until get() is called.
    return new IncidentCheckerFactory(serviceProvider, executorProvider);
  }

  public static IncidentChecker newInstance(IncidentApi serviceProvider, Executor executorProvider) {
    return new IncidentChecker(serviceProvider, executorProvider);
  }
}
