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
public final class SearcherViewModelFactory implements Factory<SearcherViewModel> {
  private final Provider<ServiceDirectoryRepository> serviceDirectoryRepositoryProvider;

  private final Provider<SessionState> sessionStateProvider;

  private final Provider<CatalogRepository> catalogRepositoryProvider;

  private final Provider<RightsEvaluator> rightsEvaluatorProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<Executor> executorProvider;

  private final Provider<ContentUseCase> contentUseCaseProvider;

  private final Provider<PixelTracker.PixelTrackerBuilder> pixelTrackerBuilderProvider;

  private final Provider<ContentListRepository> contentListRepositoryProvider;

  public SearcherViewModelFactory(Provider<ServiceDirectoryRepository> serviceDirectoryRepositoryProvider, Provider<SessionState> sessionStateProvider, Provider<CatalogRepository> catalogRepositoryProvider, Provider<RightsEvaluator> rightsEvaluatorProvider, Provider<AppPreferences> appPreferencesProvider, Provider<Executor> executorProvider, Provider<ContentUseCase> contentUseCaseProvider, Provider<PixelTracker.PixelTrackerBuilder> pixelTrackerBuilderProvider, Provider<ContentListRepository> contentListRepositoryProvider) {
    this.serviceDirectoryRepositoryProvider = serviceDirectoryRepositoryProvider;
    this.sessionStateProvider = sessionStateProvider;
    this.catalogRepositoryProvider = catalogRepositoryProvider;
    this.rightsEvaluatorProvider = rightsEvaluatorProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.executorProvider = executorProvider;
    this.contentUseCaseProvider = contentUseCaseProvider;
    this.pixelTrackerBuilderProvider = pixelTrackerBuilderProvider;
    this.contentListRepositoryProvider = contentListRepositoryProvider;
  }

  @Override
  public SearcherViewModel get() {
    // Constructor arguments are resolved first. ContentUseCase, the pixel tracker builder and
    // ContentListRepository are still unset while the constructor runs.
    SearcherViewModel instance = newInstance(serviceDirectoryRepositoryProvider.get(), sessionStateProvider.get(), catalogRepositoryProvider.get(), rightsEvaluatorProvider.get(), appPreferencesProvider.get(), executorProvider.get());
    SearcherViewModelInjector.setContentUseCase(instance, contentUseCaseProvider.get());
    SearcherViewModelInjector.setTracker(instance, pixelTrackerBuilderProvider.get());
    SearcherViewModelInjector.setContentRules(instance, contentListRepositoryProvider.get());
    return instance;
  }

  public static SearcherViewModelFactory create(Provider<ServiceDirectoryRepository> serviceDirectoryRepositoryProvider, Provider<SessionState> sessionStateProvider, Provider<CatalogRepository> catalogRepositoryProvider, Provider<RightsEvaluator> rightsEvaluatorProvider, Provider<AppPreferences> appPreferencesProvider, Provider<Executor> executorProvider, Provider<ContentUseCase> contentUseCaseProvider, Provider<PixelTracker.PixelTrackerBuilder> pixelTrackerBuilderProvider, Provider<ContentListRepository> contentListRepositoryProvider) {
    return new SearcherViewModelFactory(serviceDirectoryRepositoryProvider, sessionStateProvider, catalogRepositoryProvider, rightsEvaluatorProvider, appPreferencesProvider, executorProvider, contentUseCaseProvider, pixelTrackerBuilderProvider, contentListRepositoryProvider);
  }

  /**
   * Uses the constructor only, so ContentUseCase, the pixel tracker builder and
   * ContentListRepository remain unassigned.
   */
  public static SearcherViewModel newInstance(ServiceDirectoryRepository serviceDirectoryRepository, SessionState sessionState, CatalogRepository catalogRepository, RightsEvaluator rightsEvaluator, AppPreferences appPreferences, Executor executor) {
    return new SearcherViewModel(serviceDirectoryRepository, sessionState, catalogRepository, rightsEvaluator, appPreferences, executor);
  }
}
