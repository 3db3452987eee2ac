/*
 * Dagger factory that builds an InAppReviewAnalyticsViewModel by passing the ReviewAnalyticsFacade
 * from its provider to the constructor, asking the provider again on each get() call.
 */
package app.viewmodel;

import app.offline.ReviewAnalyticsFacade;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class InAppReviewAnalyticsViewModelFactory implements Factory<InAppReviewAnalyticsViewModel> {
  private final Provider<ReviewAnalyticsFacade> repositoryProvider;

  public InAppReviewAnalyticsViewModelFactory(Provider<ReviewAnalyticsFacade> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public InAppReviewAnalyticsViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static InAppReviewAnalyticsViewModelFactory create(Provider<ReviewAnalyticsFacade> repositoryProvider) {
    return new InAppReviewAnalyticsViewModelFactory(repositoryProvider);
  }

  /**
   * Builds the ViewModel straight from a ready facade, without a factory instance or provider.
   */
  public static InAppReviewAnalyticsViewModel newInstance(ReviewAnalyticsFacade facade) {
    return new InAppReviewAnalyticsViewModel(facade);
  }
}
