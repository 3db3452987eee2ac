package app.di;

import android.app.Application;
import app.context.ContextHolder;

/**
 * Builds ContextHolder from the Application provider. The Application is resolved at each get()
 * and handed to the AppComponent instance.
 */
public final class ContextHolderFactory implements ig.e_2<ContextHolder> {
  private final AppComponent module;

  private final mg.a_2<Application> provider;

  public ContextHolderFactory(AppComponent module, mg.a_2<Application> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public ContextHolder get() {
    return provideContextHolder(module, provider.get());
  }

  public static ContextHolderFactory create(AppComponent module, mg.a_2<Application> provider) {
    return new ContextHolderFactory(module, provider);
  }

  public static ContextHolder provideContextHolder(AppComponent instance, Application application) {
    return ig.h_2.e(instance.provideContextHolder(application));
  }
}
