package app.search;

import app.util.AppPreferences;

import com.callarix.android.views.searcher.SearcherViewModel;
import com.callarix.android.views.searcher.SearcherViewModelInjector;

import ig.e_2;

import java.util.concurrent.Executor;

import mg.a_2;

import app.pixel.PixelTracker;
import app.repository.SessionState;
import app.repository.CatalogRepository;
import app.repository.ContentListRepository;
import app.repository.RightsEvaluator;
import app.repository.ServiceDirectoryRepository;
import app.startup.ContentUseCase;

/**
 * Builds a SearcherViewModel from six constructor dependencies, then assigns three more through
 * SearcherViewModelInjector. Each get() creates a new instance and reads every provider once.
 */
public final class SearchPresenterFactory implements e_2<SearcherViewModel> {
  private final a_2<ServiceDirectoryRepository> channelProvider;

  private final a_2<SessionState> configProvider;

  private final a_2<CatalogRepository> searchRepositoryProvider;

  private final a_2<RightsEvaluator> historyProvider;

  private final a_2<AppPreferences> settingsProvider;

  private final a_2<Executor> executorProvider;

  private final a_2<ContentUseCase> trackerProvider;

  private final a_2<PixelTracker.PixelTrackerBuilder> contractProvider;

  private final a_2<ContentListRepository> historyRepositoryProvider;

  /**
   * The field names do not describe what they supply. historyProvider gives RightsEvaluator,
   * trackerProvider gives ContentUseCase and contractProvider gives the pixel tracker builder. The
   * wiring follows the types.
   */
  public SearchPresenterFactory(a_2<ServiceDirectoryRepository> channelProvider, a_2<SessionState> configProvider, a_2<CatalogRepository> searchRepositoryProvider, a_2<RightsEvaluator> historyProvider, a_2<AppPreferences> settingsProvider, a_2<Executor> executorProvider, a_2<ContentUseCase> trackerProvider, a_2<PixelTracker.PixelTrackerBuilder> contractProvider, a_2<ContentListRepository> historyRepositoryProvider) {
    this.channelProvider = channelProvider;
    this.configProvider = configProvider;
    this.searchRepositoryProvider = searchRepositoryProvider;
    this.historyProvider = historyProvider;
    this.settingsProvider = settingsProvider;
    this.executorProvider = executorProvider;
    this.trackerProvider = trackerProvider;
    this.contractProvider = contractProvider;
    this.historyRepositoryProvider = historyRepositoryProvider;
  }

  @Override
  public SearcherViewModel get() {
    // Constructor arguments are resolved first. ContentUseCase, the pixel tracker builder and
    // ContentListRepository are still unset while the constructor runs.
    SearcherViewModel instance = newInstance(channelProvider.get(), configProvider.get(), searchRepositoryProvider.get(), historyProvider.get(), settingsProvider.get(), executorProvider.get());
    SearcherViewModelInjector.injectContentUseCase(instance, trackerProvider.get());
    SearcherViewModelInjector.injectPixelTrackerBuilder(instance, contractProvider.get());
    SearcherViewModelInjector.injectContentListRepository(instance, historyRepositoryProvider.get());
    return instance;
  }

  public static SearchPresenterFactory create(a_2<ServiceDirectoryRepository> channelProvider, a_2<SessionState> configProvider, a_2<CatalogRepository> searchRepositoryProvider, a_2<RightsEvaluator> historyProvider, a_2<AppPreferences> settingsProvider, a_2<Executor> executorProvider, a_2<ContentUseCase> trackerProvider, a_2<PixelTracker.PixelTrackerBuilder> contractProvider, a_2<ContentListRepository> historyRepositoryProvider) {
    return new SearchPresenterFactory(channelProvider, configProvider, searchRepositoryProvider, historyProvider, settingsProvider, executorProvider, trackerProvider, contractProvider, historyRepositoryProvider);
  }

  /**
   * Uses the constructor only, so ContentUseCase, the pixel tracker builder and
   * ContentListRepository remain unassigned.
   */
  public static SearcherViewModel newInstance(ServiceDirectoryRepository channel, SessionState config, CatalogRepository searchRepository, RightsEvaluator history, AppPreferences settings, Executor executor) {
    return new SearcherViewModel(channel, config, searchRepository, history, settings, executor);
  }
}
