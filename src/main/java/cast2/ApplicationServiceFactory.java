/*
 * Supplies BobMediaRouteProvider objects through a Factory interface. get() pulls an Application,
 * a BoBDeviceDiscovery and a CastCommandClient from their providers on each call and passes them
 * to newInstance, which builds a new route provider. The static create method builds the factory
 * from the three providers in that order.
 */
package cast2;

import android.app.Application;

import di.Factory;
import inject.Provider;

import app.repository.BoBDeviceDiscovery;
import app.repository.CastCommandClient;

public final class ApplicationServiceFactory implements Factory<BobMediaRouteProvider> {
  private final Provider<Application> applicationProvider;

  private final Provider<BoBDeviceDiscovery> repositoryProvider;

  private final Provider<CastCommandClient> dispatcherProvider;

  public ApplicationServiceFactory(
      Provider<Application> applicationProvider,
      Provider<BoBDeviceDiscovery> repositoryProvider,
      Provider<CastCommandClient> dispatcherProvider) {
    this.applicationProvider = applicationProvider;
    this.repositoryProvider = repositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public BobMediaRouteProvider get() {
    // The three providers are read in constructor order, and a new instance is built on every
    // call.
    return newInstance(applicationProvider.get(), repositoryProvider.get(), dispatcherProvider.get());
  }

  public static ApplicationServiceFactory create(
      Provider<Application> applicationProvider,
      Provider<BoBDeviceDiscovery> repositoryProvider,
      Provider<CastCommandClient> dispatcherProvider) {
    return new ApplicationServiceFactory(applicationProvider, repositoryProvider, dispatcherProvider);
  }

  public static BobMediaRouteProvider newInstance(
      Application application, BoBDeviceDiscovery repository, CastCommandClient dispatcher) {
    return new BobMediaRouteProvider(application, repository, dispatcher);
  }
}
