package app.di;

import app.database.InitDataDao;
import app.repository.RightsEvaluator;

/**
 * Builds RightsEvaluator from InitDataDao alone. The DAO is resolved at each get(), so the
 * evaluator is created only on request.
 */
public final class RightsEvaluatorFactory implements ig.e_2<RightsEvaluator> {
  private final AppComponent module;

  private final mg.a_2<InitDataDao> provider;

  public RightsEvaluatorFactory(AppComponent module, mg.a_2<InitDataDao> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public RightsEvaluator get() {
    return provideRightsEvaluator(module, provider.get());
  }

  public static RightsEvaluatorFactory create(AppComponent module, mg.a_2<InitDataDao> provider) {
    return new RightsEvaluatorFactory(module, provider);
  }

  public static RightsEvaluator provideRightsEvaluator(AppComponent instance, InitDataDao initDataDao) {
    return ig.h_2.e(instance.provideRightsEvaluator(initDataDao));
  }
}
