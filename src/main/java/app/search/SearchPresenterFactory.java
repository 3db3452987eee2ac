package app.search;

import app.util.AppPreferences;

import com.callarix.android.views.searcher.SearcherViewModel;
import com.callarix.android.views.searcher.SearcherViewModelInjector;

import dagger.internal.Factory;

import java.util.concurrent.Executor;

import javax.inject.Provider;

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
public final class SearchPresenterFactory implements Factory<SearcherViewModel> {
  private final Provider<ServiceDirectoryRepository> channelProvider;

  private final Provider<SessionState> configProvider;

  private final Provider<CatalogRepository> searchRepositoryProvider;

  private final Provider<RightsEvaluator> historyProvider;

  private final Provider<AppPreferences> settingsProvider;

  private final Provider<Executor> executorProvider;

  private final Provider<ContentUseCase> trackerProvider;

  private final Provider<PixelTracker.PixelTrackerBuilder> contractProvider;

  private final Provider<ContentListRepository> historyRepositoryProvider;

  /**
   * The field names do not describe what they supply. historyProvider gives RightsEvaluator,
   * trackerProvider gives ContentUseCase and contractProvider gives the pixel tracker builder. The
   * wiring follows the types.
   */
  public SearchPresenterFactory(Provider<ServiceDirectoryRepository> channelProvider, Provider<SessionState> configProvider, Provider<CatalogRepository> searchRepositoryProvider, Provider<RightsEvaluator> historyProvider, Provider<AppPreferences> settingsProvider, Provider<Executor> executorProvider, Provider<ContentUseCase> trackerProvider, Provider<PixelTracker.PixelTrackerBuilder> contractProvider, Provider<ContentListRepository> historyRepositoryProvider) {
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
    SearcherViewModelInjector.setSearcherRepository(instance, trackerProvider.get());
    SearcherViewModelInjector.setTracker(instance, contractProvider.get());
    SearcherViewModelInjector.setContentRules(instance, historyRepositoryProvider.get());
    return instance;
  }

  public static SearchPresenterFactory create(Provider<ServiceDirectoryRepository> channelProvider, Provider<SessionState> configProvider, Provider<CatalogRepository> searchRepositoryProvider, Provider<RightsEvaluator> historyProvider, Provider<AppPreferences> settingsProvider, Provider<Executor> executorProvider, Provider<ContentUseCase> trackerProvider, Provider<PixelTracker.PixelTrackerBuilder> contractProvider, Provider<ContentListRepository> historyRepositoryProvider) {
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
