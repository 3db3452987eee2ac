/*
 * Dagger factory for ItemDetailViewModel that uses constructor injection only. Each get() call
 * asks all nine providers in field order and passes the values to newInstance, which hands them to
 * the ViewModel constructor in the same order. The providers are stored as final fields, so no
 * dependency is created until get() runs.
 */
package app.viewmodel;

import app.device3.PixelSender;
import app.repository.BookMarkingRepository;
import app.repository.ContentListRepository;
import app.repository.DetailRepository2;
import app.repository.FavouriteRepository;
import app.repository.RecordingRepository;
import app.repository.RightsResolver;
import app.repository.ServiceDirectoryRepository;
import app.repository.TrackingSeriesRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * The numbered provider names carry only position. The parameter names of newInstance give each
 * role, from the detail repository first to the pixel builder ninth.
 */
public final class NineDependencyFactory implements Factory<ItemDetailViewModel> {
  private final Provider<DetailRepository2> firstProvider;

  private final Provider<ServiceDirectoryRepository> secondProvider;

  private final Provider<RightsResolver> thirdProvider;

  private final Provider<FavouriteRepository> fourthProvider;

  private final Provider<RecordingRepository> fifthProvider;

  private final Provider<TrackingSeriesRepository> sixthProvider;

  private final Provider<BookMarkingRepository> seventhProvider;

  private final Provider<ContentListRepository> eighthProvider;

  /**
   * Supplies a PixelSender.Builder, not a built sender, and the ViewModel receives the builder
   * itself.
   */
  private final Provider<PixelSender.Builder> ninthProvider;

  public NineDependencyFactory(Provider<DetailRepository2> firstProvider,
      Provider<ServiceDirectoryRepository> secondProvider,
      Provider<RightsResolver> thirdProvider, Provider<FavouriteRepository> fourthProvider,
      Provider<RecordingRepository> fifthProvider,
      Provider<TrackingSeriesRepository> sixthProvider,
      Provider<BookMarkingRepository> seventhProvider,
      Provider<ContentListRepository> eighthProvider, Provider<PixelSender.Builder> ninthProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
    this.fifthProvider = fifthProvider;
    this.sixthProvider = sixthProvider;
    this.seventhProvider = seventhProvider;
    this.eighthProvider = eighthProvider;
    this.ninthProvider = ninthProvider;
  }

  @Override
  public ItemDetailViewModel get() {
    // Every provider is called each time, so whether two ViewModels share a dependency depends on
    // how that provider is scoped. Argument order must match the parameters of newInstance.
    return newInstance(firstProvider.get(), secondProvider.get(), thirdProvider.get(), fourthProvider.get(), fifthProvider.get(), sixthProvider.get(), seventhProvider.get(), eighthProvider.get(), ninthProvider.get());
  }

  /**
   * Same as the constructor: it keeps the providers without calling them.
   */
  public static NineDependencyFactory create(Provider<DetailRepository2> firstProvider,
      Provider<ServiceDirectoryRepository> secondProvider,
      Provider<RightsResolver> thirdProvider, Provider<FavouriteRepository> fourthProvider,
      Provider<RecordingRepository> fifthProvider,
      Provider<TrackingSeriesRepository> sixthProvider,
      Provider<BookMarkingRepository> seventhProvider,
      Provider<ContentListRepository> eighthProvider, Provider<PixelSender.Builder> ninthProvider) {
    return new NineDependencyFactory(firstProvider, secondProvider, thirdProvider, fourthProvider, fifthProvider, sixthProvider, seventhProvider, eighthProvider, ninthProvider);
  }

  /**
   * Builds the ViewModel from ready values without any provider. get() also goes through here, so
   * both paths construct it the same way.
   */
  public static ItemDetailViewModel newInstance(DetailRepository2 detailRepository,
      ServiceDirectoryRepository serviceDirectoryRepository, RightsResolver rightsResolver,
      FavouriteRepository favouriteRepository, RecordingRepository recordingRepository,
      TrackingSeriesRepository trackingSeriesRepository,
      BookMarkingRepository bookMarkingRepository, ContentListRepository contentListRepository,
      PixelSender.Builder pixelBuilder) {
    return new ItemDetailViewModel(detailRepository, serviceDirectoryRepository, rightsResolver, favouriteRepository, recordingRepository, trackingSeriesRepository, bookMarkingRepository, contentListRepository, pixelBuilder);
  }
}
