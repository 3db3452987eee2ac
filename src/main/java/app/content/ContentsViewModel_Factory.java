/*
 * Dagger factory that builds a ContentsViewModel from two SeasonRepository providers. The first
 * feeds the constructor. The second is then written into the public dataManager field through the
 * members injector, so the field ends up holding the second provider's value. Nothing is resolved
 * until get() is called.
 */
package app.content;

import dagger.internal.Factory;

import app.repository.SeasonRepository;

import javax.inject.Provider;

public final class ContentsViewModel_Factory implements Factory<ContentsViewModel> {
  private final Provider<SeasonRepository> dataManagerProvider;

  private final Provider<SeasonRepository> repositoryProvider;

  public ContentsViewModel_Factory(Provider<SeasonRepository> dataManagerProvider,
      Provider<SeasonRepository> repositoryProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static ContentsViewModel_Factory create(Provider<SeasonRepository> dataManagerProvider,
      Provider<SeasonRepository> repositoryProvider) {
    return new ContentsViewModel_Factory(dataManagerProvider, repositoryProvider);
  }

  public static ContentsViewModel newInstance(SeasonRepository dataManager) {
    return new ContentsViewModel(dataManager);
  }

  @Override
  public ContentsViewModel get() {
    ContentsViewModel instance = newInstance(dataManagerProvider.get());
    // Runs after the constructor, so if the two providers return different repositories, this one
    // replaces the constructor's.
    ContentsViewModel_MembersInjector.injectDataManager(instance, repositoryProvider.get());
    return instance;
  }
}
