package app.repository;

import app.network.ApiService15;

import java.util.concurrent.Executor;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Creates a new IncidentChecker on each get(), resolving both the service and the executor at call
 * time.
 */
public final class IncidentCheckerFactory implements Factory<IncidentChecker> {
  private final Provider<ApiService15> serviceProvider;

  private final Provider<Executor> executorProvider;

  public IncidentCheckerFactory(Provider<ApiService15> serviceProvider,
      Provider<Executor> executorProvider) {
    this.serviceProvider = serviceProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public IncidentChecker get() {
    return newInstance(serviceProvider.get(), executorProvider.get());
  }

  public static IncidentCheckerFactory create(Provider<ApiService15> serviceProvider,
      Provider<Executor> executorProvider) {
    return new IncidentCheckerFactory(serviceProvider, executorProvider);
  }

  /**
   * For callers that already hold the service and executor. It bypasses the providers.
   */
  public static IncidentChecker newInstance(ApiService15 serviceProvider, Executor executorProvider) {
    return new IncidentChecker(serviceProvider, executorProvider);
  }
}
