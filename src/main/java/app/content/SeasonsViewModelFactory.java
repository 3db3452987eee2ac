package app.content;

import app.repository.ContentListRepository;
import app.repository.RecordingRepository;
import app.repository.RightsEvaluator;
import app.repository.SeasonRepository;

import ig.e_2;

import mg.a_2;

/**
 * Each get() pulls fresh dependencies from the providers and returns a new view model.
 */
public final class SeasonsViewModelFactory implements e_2<SeasonsViewModel> {
  private final a_2<SeasonRepository> detailRepositoryProvider;

  private final a_2<RightsEvaluator> rightsRepositoryProvider;

  private final a_2<RecordingRepository> recordingRepositoryProvider;

  private final a_2<ContentListRepository> playbackHelperProvider;

  public SeasonsViewModelFactory(a_2<SeasonRepository> detailRepositoryProvider,
      a_2<RightsEvaluator> rightsRepositoryProvider,
      a_2<RecordingRepository> recordingRepositoryProvider,
      a_2<ContentListRepository> playbackHelperProvider) {
    this.detailRepositoryProvider = detailRepositoryProvider;
    this.rightsRepositoryProvider = rightsRepositoryProvider;
    this.recordingRepositoryProvider = recordingRepositoryProvider;
    this.playbackHelperProvider = playbackHelperProvider;
  }

  @Override
  public SeasonsViewModel get() {
    // The constructor takes three repositories. playbackHelper is injected next and is null until
    // then.
    SeasonsViewModel instance = newInstance(detailRepositoryProvider.get(), rightsRepositoryProvider.get(), recordingRepositoryProvider.get());
    SeasonsViewModelInjector.injectPlaybackHelper(instance, playbackHelperProvider.get());
    return instance;
  }

  public static SeasonsViewModelFactory create(
      a_2<SeasonRepository> detailRepositoryProvider,
      a_2<RightsEvaluator> rightsRepositoryProvider,
      a_2<RecordingRepository> recordingRepositoryProvider,
      a_2<ContentListRepository> playbackHelperProvider) {
    return new SeasonsViewModelFactory(detailRepositoryProvider, rightsRepositoryProvider, recordingRepositoryProvider, playbackHelperProvider);
  }

  /**
   * The returned instance lacks playbackHelper; canPlayEpisode needs it injected first.
   */
  public static SeasonsViewModel newInstance(SeasonRepository detailRepository,
      RightsEvaluator rightsRepository, RecordingRepository recordingRepository) {
    return new SeasonsViewModel(detailRepository, rightsRepository, recordingRepository);
  }
}
