/*
 * Supplies MyDatabase by passing an Application and a PreferencesManager to
 * AppModule.provideDatabase; get() resolves both from providers, while the static provide takes
 * them ready-made.
 */
package app.di3;

import android.app.Application;

import app.util3.PreferencesManager;

import com.callarix.android.models.database.MyDatabase;

import dagger.internal.Provider;

public final class DatabaseFactory implements dagger.internal.Factory<MyDatabase> {
  private final AppModule module;

  private final Provider<Application> appProvider;

  /**
   * Named loggerProvider but typed PreferencesManager; it supplies the second argument to
   * provideDatabase.
   */
  private final Provider<PreferencesManager> loggerProvider;

  public DatabaseFactory(
      AppModule module,
      Provider<Application> appProvider,
      Provider<PreferencesManager> loggerProvider) {
    this.module = module;
    this.appProvider = appProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public MyDatabase get() {
    // Nothing here caches the database: each call runs provideDatabase anew, so a single instance
    // must come from scoping outside this class.
    return provide(module, appProvider.get(), loggerProvider.get());
  }

  public static DatabaseFactory create(
      AppModule module,
      Provider<Application> appProvider,
      Provider<PreferencesManager> loggerProvider) {
    return new DatabaseFactory(module, appProvider, loggerProvider);
  }

  public static MyDatabase provide(
      AppModule instance,
      Application app,
      PreferencesManager logger) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideDatabase(app, logger));
  }
}
