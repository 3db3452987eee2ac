/*
 * Dagger factory that builds a ContentEpisodesViewModel by constructor injection only. Each get()
 * call takes one value from each of the four providers and passes them to newInstance.
 */
package app.viewmodel;

import app.repository.ContentListRepository;
import app.repository.DetailRepository2;
import app.repository.RecordingRepository;
import app.repository.RightsResolver;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Provider names give only a position; by type they are, in order, the detail repository, rights
 * resolver, recording repository and content list repository.
 */
public final class FourDependencyFactory implements Factory<ContentEpisodesViewModel> {
  private final Provider<DetailRepository2> firstProvider;

  private final Provider<RightsResolver> secondProvider;

  private final Provider<RecordingRepository> thirdProvider;

  private final Provider<ContentListRepository> fourthProvider;

  public FourDependencyFactory(Provider<DetailRepository2> firstProvider,
      Provider<RightsResolver> secondProvider, Provider<RecordingRepository> thirdProvider,
      Provider<ContentListRepository> fourthProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
  }

  @Override
  public ContentEpisodesViewModel get() {
    // Argument order must match the parameters of newInstance.
    return newInstance(firstProvider.get(), secondProvider.get(), thirdProvider.get(), fourthProvider.get());
  }

  /**
   * Stores the providers without calling them, so nothing is built until get() runs.
   */
  public static FourDependencyFactory create(Provider<DetailRepository2> firstProvider,
      Provider<RightsResolver> secondProvider, Provider<RecordingRepository> thirdProvider,
      Provider<ContentListRepository> fourthProvider) {
    return new FourDependencyFactory(firstProvider, secondProvider, thirdProvider, fourthProvider);
  }

  public static ContentEpisodesViewModel newInstance(DetailRepository2 detailRepository,
      RightsResolver rightsResolver, RecordingRepository recordingRepository,
      ContentListRepository contentListRepository) {
    return new ContentEpisodesViewModel(detailRepository, rightsResolver, recordingRepository, contentListRepository);
  }
}
