/*
 * Supplies a PixelSender.Builder from NetworkModule.provideSocketClient, which constructs a new
 * Builder from a PixelApi, a ServiceDirectoryRepository, an AuthRepository and an Executor. get()
 * resolves the four providers on every call, so each injection receives its own Builder holding
 * the current dependencies.
 */
package app.di3;

import app.device3.PixelSender;
import app.network.PixelApi;
import app.repository.AuthRepository;
import app.repository.ServiceDirectoryRepository;
import java.util.concurrent.Executor;

public final class SocketClientFactory implements dagger.internal.Factory<PixelSender.Builder> {
  private final NetworkModule module;

  private final javax.inject.Provider<PixelApi> serviceProvider;

  private final javax.inject.Provider<ServiceDirectoryRepository> configProvider;

  private final javax.inject.Provider<AuthRepository> sslProvider;

  private final javax.inject.Provider<Executor> executorProvider;

  /**
   * Providers stay unresolved until get(), so constructing this factory creates nothing.
   */
  public SocketClientFactory(NetworkModule module, javax.inject.Provider<PixelApi> serviceProvider,
      javax.inject.Provider<ServiceDirectoryRepository> configProvider, javax.inject.Provider<AuthRepository> sslProvider,
      javax.inject.Provider<Executor> executorProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.configProvider = configProvider;
    this.sslProvider = sslProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public PixelSender.Builder get() {
    // serviceProvider, configProvider, sslProvider and executorProvider are read in the order of
    // the Builder's constructor parameters.
    return provideSocket(module, serviceProvider.get(), configProvider.get(), sslProvider.get(), executorProvider.get());
  }

  public static SocketClientFactory create(NetworkModule module,
      javax.inject.Provider<PixelApi> serviceProvider, javax.inject.Provider<ServiceDirectoryRepository> configProvider,
      javax.inject.Provider<AuthRepository> sslProvider, javax.inject.Provider<Executor> executorProvider) {
    return new SocketClientFactory(module, serviceProvider, configProvider, sslProvider, executorProvider);
  }

  public static PixelSender.Builder provideSocket(NetworkModule instance, PixelApi service,
      ServiceDirectoryRepository config, AuthRepository ssl, Executor executor) {
    // The module returns a newly constructed Builder, so this null check cannot fail with the
    // shown NetworkModule.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideSocketClient(service, config, ssl, executor));
  }
}
