/*
 * Dagger factory for DetailViewModel that keeps one Provider per dependency and resolves none of
 * them until get() is called. get() passes seven dependencies to the constructor through
 * newInstance. It then writes the pixel tracker builder and the content list repository into
 * public fields through DetailViewModel_MembersInjector. create and the constructor only store the
 * providers, in the same order as the constructor parameters.
 */
package app.content;

import dagger.internal.Factory;

import app.repository.BookMarkingRepository;
import app.repository.ContentListRepository;
import app.repository.FavouriteRepository;
import app.repository.RecordingRepository;
import app.repository.RightsEvaluator;
import app.repository.SeasonRepository;
import app.repository.TrackingSeriesRepo;
import app.repository.VoucherService;

import app.pixel.PixelTracker;

import javax.inject.Provider;

public final class DetailViewModel_Factory implements Factory<DetailViewModel> {
  private final Provider<SeasonRepository> dataManagerProvider;

  private final Provider<BookMarkingRepository> bookmarkServiceProvider;

  private final Provider<FavouriteRepository> favouriteServiceProvider;

  private final Provider<RecordingRepository> viewingServiceProvider;

  /**
   * Supplies the RightsEvaluator the view model uses to build TheDetail, passed as its
   * configProvider argument.
   */
  private final Provider<RightsEvaluator> configProvider;

  private final Provider<VoucherService> accountServiceProvider;

  private final Provider<TrackingSeriesRepo> trackingServiceProvider;

  /**
   * Resolved only in get(), after construction, together with contentListRepositoryProvider.
   */
  private final Provider<PixelTracker.PixelTrackerBuilder> trackerProvider;

  private final Provider<ContentListRepository> contentListRepositoryProvider;

  /**
   * Only stores the providers; the argument order must match the fields because create forwards
   * them positionally.
   */
  public DetailViewModel_Factory(Provider<SeasonRepository> dataManagerProvider,
      Provider<BookMarkingRepository> bookmarkServiceProvider,
      Provider<FavouriteRepository> favouriteServiceProvider,
      Provider<RecordingRepository> viewingServiceProvider,
      Provider<RightsEvaluator> configProvider, Provider<VoucherService> accountServiceProvider,
      Provider<TrackingSeriesRepo> trackingServiceProvider,
      Provider<PixelTracker.PixelTrackerBuilder> trackerProvider,
      Provider<ContentListRepository> contentListRepositoryProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.bookmarkServiceProvider = bookmarkServiceProvider;
    this.favouriteServiceProvider = favouriteServiceProvider;
    this.viewingServiceProvider = viewingServiceProvider;
    this.configProvider = configProvider;
    this.accountServiceProvider = accountServiceProvider;
    this.trackingServiceProvider = trackingServiceProvider;
    this.trackerProvider = trackerProvider;
    this.contentListRepositoryProvider = contentListRepositoryProvider;
  }

  public static DetailViewModel_Factory create(Provider<SeasonRepository> dataManagerProvider,
      Provider<BookMarkingRepository> bookmarkServiceProvider,
      Provider<FavouriteRepository> favouriteServiceProvider,
      Provider<RecordingRepository> viewingServiceProvider,
      Provider<RightsEvaluator> configProvider, Provider<VoucherService> accountServiceProvider,
      Provider<TrackingSeriesRepo> trackingServiceProvider,
      Provider<PixelTracker.PixelTrackerBuilder> trackerProvider,
      Provider<ContentListRepository> contentListRepositoryProvider) {
    // Argument order is positional: swapping two providers of different types would not compile,
    // but the order is all that ties each one to its field.
    return new DetailViewModel_Factory(dataManagerProvider, bookmarkServiceProvider, favouriteServiceProvider, viewingServiceProvider, configProvider, accountServiceProvider, trackingServiceProvider, trackerProvider, contentListRepositoryProvider);
  }

  /**
   * Builds an instance without tracker or contentListRepository; those fields stay null unless injected
   * separately.
   */
  public static DetailViewModel newInstance(SeasonRepository dataManager,
      BookMarkingRepository bookmarkService, FavouriteRepository favouriteService,
      RecordingRepository viewingService, RightsEvaluator configProvider,
      VoucherService accountService, TrackingSeriesRepo trackingService) {
    return new DetailViewModel(dataManager, bookmarkService, favouriteService, viewingService, configProvider, accountService, trackingService);
  }

  @Override
  public DetailViewModel get() {
    // Every call builds a new instance. Field injection runs after the constructor, so the
    // constructor cannot use tracker or contentListRepository.
    DetailViewModel instance = newInstance(dataManagerProvider.get(), bookmarkServiceProvider.get(), favouriteServiceProvider.get(), viewingServiceProvider.get(), configProvider.get(), accountServiceProvider.get(), trackingServiceProvider.get());
    // Both injections finish before the instance is returned, so objects from get() never expose a
    // null tracker or repository.
    DetailViewModel_MembersInjector.injectTracker(instance, trackerProvider.get());
    DetailViewModel_MembersInjector.injectContentListRepository(instance, contentListRepositoryProvider.get());
    return instance;
  }
}
