/*
 * Dagger factory that builds a PlayerViewModel in two steps. The repository and the rights
 * evaluator go through the constructor. The use case and the content-list repository are then set
 * on its fields by PlayerViewModel_MembersInjector. Each get call pulls fresh values from all four
 * providers and returns a new instance. The static create and newInstance offer the same paths
 * without an existing factory.
 */
package app.player;

import app.repository.ContentListRepository;
import app.repository.RightsEvaluator;
import app.repository.SeasonRepository;
import app.startup.ContentUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlayerViewModel_Factory implements Factory<PlayerViewModel> {
  private final Provider<SeasonRepository> contentRepositoryProvider;

  private final Provider<RightsEvaluator> contextProvider;

  private final Provider<ContentUseCase> contentUseCaseProvider;

  private final Provider<ContentListRepository> contentListRepositoryProvider;

  public PlayerViewModel_Factory(Provider<SeasonRepository> contentRepositoryProvider,
      Provider<RightsEvaluator> contextProvider,
      Provider<ContentUseCase> contentUseCaseProvider,
      Provider<ContentListRepository> contentListRepositoryProvider) {
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.contextProvider = contextProvider;
    this.contentUseCaseProvider = contentUseCaseProvider;
    this.contentListRepositoryProvider = contentListRepositoryProvider;
  }

  @Override
  public PlayerViewModel get() {
    // Injection follows construction, so both injected fields are still null while the constructor
    // runs.
    PlayerViewModel instance = newInstance(contentRepositoryProvider.get(), contextProvider.get());
    PlayerViewModel_MembersInjector.injectContentUseCase(instance, contentUseCaseProvider.get());
    PlayerViewModel_MembersInjector.injectContentListRepository(instance, contentListRepositoryProvider.get());
    return instance;
  }

  public static PlayerViewModel_Factory create(
      Provider<SeasonRepository> contentRepositoryProvider, Provider<RightsEvaluator> contextProvider,
      Provider<ContentUseCase> contentUseCaseProvider,
      Provider<ContentListRepository> contentListRepositoryProvider) {
    return new PlayerViewModel_Factory(contentRepositoryProvider, contextProvider, contentUseCaseProvider, contentListRepositoryProvider);
  }

  /**
   * Builds the instance with constructor arguments only; callers must inject the two fields
   * themselves.
   */
  public static PlayerViewModel newInstance(SeasonRepository contentRepository,
      RightsEvaluator context) {
    return new PlayerViewModel(contentRepository, context);
  }
}
