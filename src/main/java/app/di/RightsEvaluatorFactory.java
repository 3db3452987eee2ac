/*
 * Supplies a RightsEvaluator: each get() resolves an InitDataDao and passes it to
 * AppModule.provideRightsEvaluator.
 */
package app.di;

import app.database.InitDataDao;
import app.repository.RightsEvaluator;

public final class RightsEvaluatorFactory implements dagger.internal.Factory<RightsEvaluator> {
  private final AppModule module;

  private final javax.inject.Provider<InitDataDao> provider;

  public RightsEvaluatorFactory(AppModule module, javax.inject.Provider<InitDataDao> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public RightsEvaluator get() {
    return provideRightsEvaluator(module, provider.get());
  }

  public static RightsEvaluatorFactory create(AppModule module, javax.inject.Provider<InitDataDao> provider) {
    return new RightsEvaluatorFactory(module, provider);
  }

  /**
   * A null evaluator from the module makes checkNotNullFromProvides throw NullPointerException
   * instead of letting null be injected.
   */
  public static RightsEvaluator provideRightsEvaluator(AppModule instance, InitDataDao initDataDao) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideRightsEvaluator(initDataDao));
  }
}
