/*
 * Supplies SeasonsViewModel instances for Dagger. get asks each of four Providers for a value on
 * every call, passes three of them to the constructor and then field-injects the content list
 * repository through SeasonsViewModelInjector; create is a static shortcut to the constructor.
 */
package app.content;

import app.repository.ContentListRepository;
import app.repository.RecordingRepository;
import app.repository.RightsEvaluator;
import app.repository.SeasonRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SeasonsViewModelFactory implements Factory<SeasonsViewModel> {
  private final Provider<SeasonRepository> detailRepositoryProvider;

  private final Provider<RightsEvaluator> rightsRepositoryProvider;

  private final Provider<RecordingRepository> recordingRepositoryProvider;

  private final Provider<ContentListRepository> contentListRepositoryProvider;

  /**
   * Only stores the providers; no dependency is resolved here, and each later get call asks every
   * provider again.
   */
  public SeasonsViewModelFactory(Provider<SeasonRepository> detailRepositoryProvider,
      Provider<RightsEvaluator> rightsRepositoryProvider,
      Provider<RecordingRepository> recordingRepositoryProvider,
      Provider<ContentListRepository> contentListRepositoryProvider) {
    this.detailRepositoryProvider = detailRepositoryProvider;
    this.rightsRepositoryProvider = rightsRepositoryProvider;
    this.recordingRepositoryProvider = recordingRepositoryProvider;
    this.contentListRepositoryProvider = contentListRepositoryProvider;
  }

  @Override
  public SeasonsViewModel get() {
    // The constructor takes three repositories. contentListRepository is injected next and is null until
    // then.
    SeasonsViewModel instance = newInstance(detailRepositoryProvider.get(), rightsRepositoryProvider.get(), recordingRepositoryProvider.get());
    // Runs after construction, so the constructor must not depend on contentListRepository.
    SeasonsViewModelInjector.injectContentListRepository(instance, contentListRepositoryProvider.get());
    return instance;
  }

  public static SeasonsViewModelFactory create(
      Provider<SeasonRepository> detailRepositoryProvider,
      Provider<RightsEvaluator> rightsRepositoryProvider,
      Provider<RecordingRepository> recordingRepositoryProvider,
      Provider<ContentListRepository> contentListRepositoryProvider) {
    // Equivalent to calling the constructor with the same four providers.
    return new SeasonsViewModelFactory(detailRepositoryProvider, rightsRepositoryProvider, recordingRepositoryProvider, contentListRepositoryProvider);
  }

  /**
   * The returned instance lacks contentListRepository; canPlayEpisode needs it injected first.
   */
  public static SeasonsViewModel newInstance(SeasonRepository detailRepository,
      RightsEvaluator rightsRepository, RecordingRepository recordingRepository) {
    // The constructor also sets firstLoad to true, so the first loadDetail call always prepares
    // the seasons download.
    return new SeasonsViewModel(detailRepository, rightsRepository, recordingRepository);
  }
}
